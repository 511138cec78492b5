package com.selvelix.erp.modules.car

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 10: receive a car on the car tab's first page and open its work order on the server. */
@RunWith(RobolectricTestRunner::class)
class ReceiveCarFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun findReceiveCar(fragments: List<Fragment>): ReceiveCarFragment? {
        fragments.forEach {
            if (it is ReceiveCarFragment) return it
            if (it.isAdded) findReceiveCar(it.childFragmentManager.fragments)?.let { found -> return found }
        }
        return null
    }

    @Test
    fun pickingAPlateAndSavingCreatesTheWorkOrder() {
        val s = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        server = s
        val main = Robolectric.buildActivity(MainActivity::class.java, AccountScreens.logInTo("13800000001", "123456")).setup().get()

        // Car tab, page 0.
        var receive: ReceiveCarFragment? = null
        AppRobolectric.waitUntil {
            receive = findReceiveCar(main.supportFragmentManager.fragments)
            receive?.binding != null
        }
        val page = receive!!
        val servicesBefore = s.store().records("enocloud/service").size

        // The plate field opens the vehicle search; the picked vehicle comes back to this page.
        page.binding!!.tvPlate.performClick()
        val searchIntent = shadowOf(main).nextStartedActivity
        assertEquals(CommonDialogActivity::class.java.name, searchIntent.component?.className)
        val search = Robolectric.buildActivity(CommonDialogActivity::class.java, searchIntent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        AppRobolectric.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // A tap is taken once the list's double-tap guard (600 ms of device clock) has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRobolectric.waitUntil { page.binding!!.tvPlate.text.toString() == "粤B12345" }
        assertEquals("陈先生", page.binding!!.etName.getEditText()?.text.toString())

        page.binding!!.etPhone.getEditText()?.setText("13900000001")
        page.binding!!.tvCreateOrOrder.performClick()

        AppRobolectric.waitUntil { s.store().records("enocloud/service").size > servicesBefore }
        val order = s.store().records("enocloud/service").last()
        assertEquals(401L, order.getAsJsonObject("vehicle").get("id").asLong)
        // Once the server has answered, the page is emptied for the next car.
        AppRobolectric.waitUntil { page.binding!!.tvPlate.text.toString() == "" }
    }
}
