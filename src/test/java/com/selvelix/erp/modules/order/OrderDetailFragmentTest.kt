package com.selvelix.erp.modules.order

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 21: open an order from the work-order list; its page shows the order's plate and customer. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun openingAnOrderShowsItsPlateAndCustomer() {
        server = StubServer.start(0).also { System.setProperty("erp.server", it.baseUrl()) }
        AccountScreens.logIn("13800000001", "123456")

        // RepairFragment opens the detail with the ids of the listed orders and the tapped index.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("ids", longArrayOf(501L))
            .putExtra("currentIndex", 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppRobolectric.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            detail.findViewById<TextView>(R.id.tvPlateNo)?.text?.toString() == "粤B12345"
        }
        assertEquals("陈先生", detail.findViewById<TextView>(R.id.tvName).text.toString())
    }
}
