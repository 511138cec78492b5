/*
 * Checks, against a stub server and a shadowed colorimeter, that a panel read over BLE on work
 * order 1402's job detail reaches the panel list. In the first test it is also uploaded and shown
 * as confirmed. Each test starts its own server and Colorimeter and taps the upload label twice:
 * once to bring up the connect sheet, and once after linking to send the commands that
 * sendMasterStandard answers.
 */
package com.selvelix.erp.modules.job

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.common.CommonDialogActivity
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

/**
 * Job 51: on a committed work order's job detail, "上传确认光谱" reads a panel from the colorimeter,
 * the confirm page uploads it as the formula's spectrum, and the detail then shows it confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class ColorPanelSureTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        // The Bluetooth service is reached through a shared instance, so its link is dropped here
        // rather than carried into the next test.
        BluetoothLEService.instance.disconnect()
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun aConfirmedPanelIsUploadedAsTheFormulasSpectrum() {
        server = AccountScreens.startServer()
        val colorimeter = Colorimeter()
        AccountScreens.logInTo("13800000001", "123456")
        // Work order 1402 is committed: its detail offers to upload the confirmed spectrum.
        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1402L)) })
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup().get()
        val upload = detail.findViewById<TextView>(R.id.tvUploadColorPanel)
        AccountScreens.waitFor { upload.isShown }

        // The first tap, with no device linked, opens the connect sheet that Colorimeter.connect
        // drives.
        AccountScreens.tap(upload)
        colorimeter.connect(detail)
        AccountScreens.tap(upload)
        colorimeter.sendMasterStandard("标准板B")
        val panels = (colorimeter.fragment(detail, "ThreeNHColorPanelListBottomSheerFragment") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rvColor)
        AccountScreens.waitFor { AccountScreens.rows(panels).any { "标准板B" in it } }
        AccountScreens.tapRow(panels, "标准板B")

        // Peeked, not taken, before the sheet is followed, so its intent can be passed back to the
        // detail in receiveResult.
        val started = shadowOf(detail).peekNextStartedActivityForResult()
        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(detail)!!.get()
        AccountScreens.waitFor { sheet.findViewById<TextView>(R.id.btnUpload) != null }
        AccountScreens.tap(sheet.findViewById(R.id.btnUpload))
        AccountScreens.waitFor { sheet.isFinishing }
        // Robolectric does not deliver the sheet's result to the detail on its own, so it is
        // handed back here before the label is checked.
        shadowOf(detail).receiveResult(started.intent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)

        assertEquals("(光谱已确认！)", upload.text.toString())
        // The stored order shows the upload's effect: the panel is marked committed with code Y
        // and saved as the formula's panel under the name that was sent.
        val order = server!!.store().find("enospray/workorder", 1402)!!
        assertEquals("Y", order.getAsJsonObject("formulaColorPanelCommitted").get("code").asString)
        assertEquals("标准板B", order.getAsJsonObject("formulaColorPanel").get("jobName").asString)
    }

    @Test
    fun aPanelWhoseFrameHeadsArriveInTwoNotificationsIsListed() {
        server = AccountScreens.startServer()
        val colorimeter = Colorimeter()
        AccountScreens.logIn("13800000001", "123456")
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, JobScreens.intent(1402L)).setup().get()
        val upload = detail.findViewById<TextView>(R.id.tvUploadColorPanel)
        AccountScreens.waitFor { upload.isShown }
        AccountScreens.tap(upload)
        colorimeter.connect(detail)
        // Each reply's first notification holds only two bytes of its head; the next one brings the rest.
        AccountScreens.tap(upload)
        // cut = 2 stops each first notification inside the 4-byte head (type, code, 2-byte
        // length): the 8-byte count reply comes as 2 + 6 bytes and the 80-byte standard reply as 2
        // + 78.
        colorimeter.sendMasterStandard("标准板C", cut = 2)
        val panels = (colorimeter.fragment(detail, "ThreeNHColorPanelListBottomSheerFragment") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rvColor)
        AccountScreens.waitFor { AccountScreens.rows(panels).any { "标准板C" in it } }
    }
}
