package com.selvelix.erp.bottomsheet.ble.colorpanel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.modules.job.JobDetailActivity
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.DeviceSocket
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Job 87: on the job detail, the colour button connects the tenant's X-Rite device (its link is the
 * back end's device socket, played by [DeviceSocket]), then lists the panels it has measured; a panel
 * with textures is previewed, the server checks its texture images, and the panel picked from the
 * preview is bound to the work order with that check.
 */
@RunWith(RobolectricTestRunner::class)
class ColorPanelListBottomSheetFragmentTest {

    private var server: StubServer? = null
    private var socket: DeviceSocket? = null

    @After
    fun stop() {
        BluetoothLEService.instance.disconnect()
        socket?.stop()
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun aPreviewedXritePanelIsBoundWithItsTextureCheck() {
        server = JobScreens.startServer { c ->
            JobScreens.record(c, "enospray/workorder", 1401).add("paintType", JobScreens.json("""{"code": "BASF_WATER", "message": "巴斯夫水性漆"}"""))
            c.getAsJsonArray("enospray/workorder/device/owner").add(JobScreens.json("""{"id": 1802, "serialNo": "XR-MA98-7654321",
                "type": {"code": "XRITE", "message": "X-Rite"}, "model": {"code": "MA_98", "message": "MA-98"}}"""))
            c.add("enospray/workorder/spectrum", JobScreens.json("""{"a": [{"id": 1851, "jobId": "J1851", "sn": "XR-MA98-7654321", "jobName": "珍珠白 右前门",
                "preparedDatetime": "2025-01-02 10:00:00", "angles": [{"angle": 15, "l": "95.10", "a": "-0.60", "b": "1.80"}, {"angle": 45, "l": "90.40", "a": "-0.50", "b": "1.60"}],
                "textures": [{"angle": "15", "url": "oss/texture/1851-15.png"}, {"angle": "45", "url": "oss/texture/1851-45.png"}]}]}""").get("a"))
        }
        socket = DeviceSocket.front(server!!)
        System.setProperty("erp.server", socket!!.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        AccountScreens.logIn("13800000001", "123456")
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, Intent(app, JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1401L)) })).setup().get()
        val colorButton = detail.findViewById<View>(R.id.ivColorConnected)
        AccountScreens.waitFor { colorButton.isShown }

        // Not connected yet: the connect sheet opens on the X-Rite tab, which lists the tenant's X-Rite devices.
        AccountScreens.tap(colorButton)
        val sheet = fragment { detail.supportFragmentManager.findFragmentByTag("DeviceConnectBottomSheetFragment") }
        val scanStep = fragment { sheet.childFragmentManager.findFragmentByTag("BluetoothScanStepFragme") }
        val list = fragment { scanStep.childFragmentManager.findFragmentByTag("XriteScanBluetoothDevic") }.requireView()
        val devices = list.findViewById<RecyclerView>(R.id.rvDevices)
        AccountScreens.waitFor { AccountScreens.rows(devices).any { "7654321" in it } }
        AccountScreens.tapRow(devices, "7654321")
        AccountScreens.tap(list.findViewById(R.id.btnRight))
        val connectStep = fragment { sheet.childFragmentManager.findFragmentByTag("BluetoothCo") }.requireView()
        AccountScreens.waitFor { connectStep.findViewById<TextView>(R.id.btnRight).text == app.getString(R.string.keep_connection) }
        assertEquals(1, socket!!.openSockets())
        AccountScreens.tap(connectStep.findViewById(R.id.btnRight))

        // Connected: the button lists the device's panels; the one picked is previewed with its textures.
        AccountScreens.tap(colorButton)
        val panels = (fragment { detail.supportFragmentManager.findFragmentByTag("XriteColorPanelListBottomFragment") } as DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.rvColor)
        AccountScreens.waitFor { AccountScreens.rows(panels).any { "珍珠白 右前门" in it } }
        AccountScreens.tapRow(panels, "珍珠白 右前门")
        AccountScreens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDescription)?.text == "贴图完整" }
        // The preview's 继续, a finger (48dp) high, binds the panel.
        val preview = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AccountScreens.shown(preview, "继续").height >= 48 * detail.resources.displayMetrics.density)
        AccountScreens.tapShown(preview, "继续")

        AccountScreens.waitFor { server!!.store().find("enospray/workorder", 1401)?.getAsJsonObject("colorPanel") != null }
        val bound = server!!.store().find("enospray/workorder", 1401)!!.getAsJsonObject("colorPanel")
        assertEquals("珍珠白 右前门", bound.get("jobName").asString)
        assertEquals("NORMAL", bound.get("flawLevel").asString)
        assertEquals("XR-MA98-7654321", bound.get("deviceSerialNo").asString)
    }

    /** The fragment [find] gives, once it is shown. */
    private fun fragment(find: () -> Fragment?): Fragment {
        AccountScreens.waitFor { find()?.view != null }
        return find()!!
    }
}
