package com.selvelix.erp.modules.job

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 54: on the order page the technician connects the 3NH colorimeter (Robolectric's Bluetooth
 * shadows play it, see [Colorimeter]), reads its master standards and picks one; the server then
 * holds that colour panel on the order's work order.
 */
@RunWith(RobolectricTestRunner::class)
class BindColorPanelTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        BluetoothLEService.instance.disconnect()
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun aPanelReadFromTheDeviceIsBoundToTheWorkOrder() {
        server = JobScreens.startServer { c ->
            JobScreens.record(c, "enocloud/service", 502).add("enosprayWorkOrder", JobScreens.json("""{"id": 1401}"""))
            JobScreens.record(c, "enospray/workorder", 1401).add("paintType", JobScreens.json("""{"code": "BASF_WATER", "message": "巴斯夫水性漆"}"""))
        }
        val app = RuntimeEnvironment.getApplication()
        val colorimeter = Colorimeter()
        AccountScreens.logIn("13800000001", "123456")

        val order = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("ids", longArrayOf(502L)).putExtra("currentIndex", 0)).setup().get()
        val colorButton = { order.findViewById<View>(R.id.containerColor).findViewById<View>(R.id.ivColorConnected) }
        AccountScreens.waitFor { order.findViewById<View>(R.id.containerColor)?.isShown == true && colorButton().isShown }

        // No device yet: the connect sheet opens and the technician connects the device.
        AccountScreens.tap(colorButton())
        colorimeter.connect(order)

        // Connected: the same button now lists the device's master standards, which the device sends on request.
        AccountScreens.tap(colorButton())
        colorimeter.sendMasterStandard("标准板A")
        val panels = (colorimeter.fragment(order, "ThreeNHColorPanelListBottomSheerFragment") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rvColor)
        AccountScreens.waitFor { AccountScreens.rows(panels).any { "标准板A" in it } }
        AccountScreens.tapRow(panels, "标准板A")

        AccountScreens.waitFor { server!!.store().find("enospray/workorder", 1401)?.getAsJsonObject("colorPanel") != null }
        val bound = server!!.store().find("enospray/workorder", 1401)!!.getAsJsonObject("colorPanel")
        assertEquals("标准板A", bound.get("jobName").asString)
        assertEquals(3, bound.getAsJsonArray("angles").size())
    }
}
