package com.selvelix.erp.modules.order.flow

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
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

@RunWith(RobolectricTestRunner::class)
class ServiceDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    /** The order detail's "质检"/"更多" operations open this screen with the order id and the tab. */
    private fun open(serviceId: Long, tab: Int): ServiceDetailActivity {
        AccountScreens.logInTo("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
            .putExtra("serviceId", serviceId)
            .putExtra(ServiceDetailActivity.EXTRA_TAB, tab)
        val screen = Robolectric.buildActivity(ServiceDetailActivity::class.java, intent).setup().get()
        AppRobolectric.waitUntil { screen.serviceDto != null }
        return screen
    }

    /** Job 31: the quality page saves the typed next-maintenance mileage into the order. */
    @Test
    fun savingTheQualityPageStoresTheNextMaintenanceMileage() {
        server = AccountScreens.startServer()
        val screen = open(501L, ServiceDetailActivity.TAB_QUALITY)

        val next = screen.findViewById<ViewGroup>(R.id.etNextMaintenanceMiles).findViewById<EditText>(R.id.editText)
        next.setText("20000")
        AccountScreens.tap(screen.findViewById<android.view.View>(R.id.btnSave))
        AppRobolectric.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            server!!.store().find("enocloud/service", 501L)?.get("nextMaintenanceMileage")?.asString == "20000"
        }
        assertEquals("20000", screen.serviceDto?.nextMaintenanceMileage)
    }

    /** Job 34: the "更多" page shows the spray work order's vehicle-type change under audit and the cover's colour card. */
    @Test
    fun morePageShowsTheVehicleTypeChangeAndTheCoverCard() {
        val s = AccountScreens.startServer().also { server = it }
        // Settled service 502: spray work order 1401 (its vehicle-type change is seeded) and a cover
        // work order coloured by cover card 1551.
        s.store().find("enocloud/service", 502L)!!.apply {
            add("enosprayWorkOrder", JsonParser.parseString("""{"id": 1401}"""))
            add("enosprayCoverWorkOrder", JsonParser.parseString("""{"id": 1402, "purposeId": 1551, "purposeType": {"code": "C"}}"""))
        }
        val screen = open(502L, ServiceDetailActivity.TAB_MORE)

        val audit = screen.findViewById<TextView>(R.id.tvVehicleTypeAudit)
        val cover = screen.findViewById<TextView>(R.id.tvCoverColor)
        AccountScreens.waitFor { audit.text.isNotEmpty() && cover.isShown }
        assertEquals("车型变更：轿车 → SUV（审核中）", audit.text.toString())
        assertEquals("车衣颜色：浅灰底", cover.text.toString())
    }
}
