/*
 * Connects a simulated colorimeter over shadowed Bluetooth LE, opens the device manager from
 * settings and runs the white-tile check three times, playing the device's side of each exchange.
 * The test reaches the connect sheet through a job detail, then goes from settings to
 * SpectroManagerListActivity and the check sheet inside its list fragment. answer waits for each
 * command the app writes to the GATT and replies with a notification frame, and whiteTileReading
 * builds the reading's payload. One history record per pass on the stub server gates each loop,
 * and teardown drops the shared BluetoothLEService connection before stopping the server.
 */
package com.selvelix.erp.modules.spectromanager

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.databinding.ActivitySettingBinding
import com.selvelix.erp.modules.job.Colorimeter
import com.selvelix.erp.modules.job.JobDetailActivity
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.setting.SettingActivity
import com.selvelix.erp.writeFloatLE
import com.selvelix.erp.writeInt16LE
import com.selvelix.erp.writeInt8
import com.selvelix.erp.writeStringBE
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
 * Job 85: with the 3NH colorimeter connected, settings → 设备管理 lists the tenant's devices and offers
 * the white-tile check on the connected one; three passing readings of the tile (each after the
 * device's calibration check) make it usable, and the server keeps each check in the device's history.
 */
@RunWith(RobolectricTestRunner::class)
class SpectroManagerListActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        // BluetoothLEService.instance is shared, so its connection is dropped before the next
        // test.
        BluetoothLEService.instance.disconnect()
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun threePassingWhiteTileReadingsMakeTheDeviceUsable() {
        server = JobScreens.startServer()
        val app = RuntimeEnvironment.getApplication()
        val colorimeter = Colorimeter()
        AccountScreens.logIn("13800000001", "123456")
        // The job detail's upload button opens the connect sheet, where the device is connected.
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, Intent(app, JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1402L)) })).setup().get()
        val upload = detail.findViewById<TextView>(R.id.tvUploadColorPanel)
        // The upload button shows only once the job detail has loaded, so it is awaited before the
        // tap that opens the connect sheet.
        AccountScreens.waitFor { upload.isShown }
        AccountScreens.tap(upload)
        colorimeter.connect(detail)

        val setting = AppRobolectric.launch<SettingActivity>(Intent(app, SettingActivity::class.java)).get()
        AccountScreens.tapRow(ActivitySettingBinding.bind(AccountScreens.content(setting)).recyclerView, app.getString(R.string.device_manager))
        // Builds the activity whose start the 设备管理 row queued on the settings screen.
        val manager = AppRobolectric.followStarted<SpectroManagerListActivity>(setting)!!.get()
        val devices = manager.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { AccountScreens.rows(devices).any { "EC7-3NH-0001" in it } }
        // The first row's white-tile button opens the check sheet, which the list fragment adds to
        // its child fragment manager under the tag looked up below.
        AccountScreens.tap(devices.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnWhiteBoardCheck))
        val list = manager.supportFragmentManager.fragments.first { it is SpectroManagerListFragment }
        AccountScreens.waitFor { list.childFragmentManager.findFragmentByTag("SpectroDetectBottomSheetFragment")?.view != null }
        val sheet = (list.childFragmentManager.findFragmentByTag("SpectroDetectBottomSheetFragment") as DialogFragment).requireView()

        // Each pass answers the calibration check first and the tile reading second, then waits
        // for the server's history to hold it + 1 records, so pass 0 ends at 1 and pass 2 at 3.
        repeat(3) {
            AccountScreens.tap(sheet.findViewById(R.id.buttonsContainer))
            answer(byteArrayOf(2, 0, 0, 0), 3, 0, byteArrayOf(1)) // calibration check passed
            answer(byteArrayOf(1, 4, 1, 0, 0), 1, 1, whiteTileReading())
            AccountScreens.waitFor { server!!.store().records(HISTORY).size == it + 1 }
            // The next tap counts only once the app has the server's answer.
            AccountScreens.waitFor { sheet.findViewById<TextView>(R.id.tvStatus).text != "测量中..." }
        }
        // Only after the third passing reading does the status reach 测量完成.
        AccountScreens.waitFor { sheet.findViewById<TextView>(R.id.tvStatus).text == "测量完成" }
        assertEquals("可正常使用", sheet.findViewById<TextView>(R.id.tvDescription).text.toString())
        val history = server!!.store().records(HISTORY)
        // Every stored deltaE matches the 0.1 lightness offset the reading carries.
        assertEquals(listOf(0.1, 0.1, 0.1), history.map { it.get("deltaE").asDouble })
        // All three records belong to the one connected serial number.
        assertEquals(setOf("EC7-3NH-0001"), history.map { it.get("sn").asString }.toSet())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btnRetryMeasure).visibility)
    }

    /**
     * Store collection where the server keeps each check of the device's history.
     */
    private val HISTORY = "enospray/device/manage/color/monitor/verify/history"

    /** Waits for the app to write [command] to the device, which answers with the frame [type], [code], [payload]. */
    private fun answer(command: ByteArray, type: Int, code: Int, payload: ByteArray) {
        // The last GATT opened on the device address is taken as the live connection.
        val gatt = shadowOf(BluetoothLEService.instance.bluetoothAdapter!!.getRemoteDevice("C4:7F:51:00:00:01")).bluetoothGatts.last()
        // Waiting for an exact match on the latest write keeps each answer from going out before
        // the command it replies to.
        AccountScreens.waitFor { shadowOf(gatt).latestWrittenBytes?.contentEquals(command) == true }
        // The reply arrives through the service's first characteristic that supports
        // notifications.
        val notify = gatt.getService(BluetoothLEService.SERIVICE_UUID).characteristics
            .first { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
        // Frame: type at byte 0, code at byte 1, payload length as little-endian 16 bits at bytes
        // 2–3, then the payload; the calibration answer is 03 00 01 00 01.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify,
            ByteArray(4).writeInt8(type).writeInt8(code, 1).writeInt16LE(payload.size, 2) + payload)
    }

    /** The device's reading of its white tile: 0.1 lighter than the tile's reference (seed) at each angle. */
    private fun whiteTileReading(): ByteArray {
        // Each entry holds angle, L, a and b.
        val angles = listOf(floatArrayOf(15f, 95.3f, -0.6f, 1.8f), floatArrayOf(45f, 94.9f, -0.5f, 1.6f), floatArrayOf(110f, 94.2f, -0.4f, 1.5f))
        // 76 bytes for three angles: the first four left zero, WHITE written from offset 4 within
        // a field ending at 36, the angle count at 36, then 13 bytes per angle from 37.
        val bytes = ByteArray(4 + 32 + 1 + angles.size * 13).writeStringBE("WHITE", 4).writeInt8(angles.size, 36)
        angles.forEachIndexed { i, (angle, l, a, b) ->
            val at = 37 + i * 13
            // One byte of whole angle, then L, a and b as 4-byte little-endian floats.
            bytes.writeInt8(angle.toInt(), at).writeFloatLE(l, at + 1).writeFloatLE(a, at + 5).writeFloatLE(b, at + 9)
        }
        return bytes
    }
}
