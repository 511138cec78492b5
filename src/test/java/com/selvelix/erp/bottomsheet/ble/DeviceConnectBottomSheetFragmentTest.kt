/*
 * Drives the connect sheet from a job detail through a Bluetooth connection played by
 * Robolectric's shadows. The test grants permissions, enables the adapter and names a remote
 * device, then feeds a scan result carrying that name and the service UUID and picks the device
 * from the sheet's list. It then fails the first GATT link, taps retry and gives the second link
 * the expected service. Last, it checks that the shared BluetoothLEService keeps the listed
 * device.
 */
package com.selvelix.erp.bottomsheet.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.ThreeNHObservableBle
import com.selvelix.erp.modules.job.JobDetailActivity
import com.selvelix.erp.modules.job.JobScreens
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Job 86: with the Bluetooth permissions granted, the connect sheet scans for the 3NH device the
 * server lists for the tenant (Robolectric's Bluetooth shadows play it: it advertises its serial
 * number and the device service), and connects to it; a link that drops before it is up is offered
 * again, and the retried link is kept.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectBottomSheetFragmentTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        // BluetoothLEService.instance outlives the test, so its connection is dropped here;
        // otherwise it would still be open in the next test.
        BluetoothLEService.instance.disconnect()
        // server is null when the test fails before starting it.
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun aDroppedLinkIsRetriedAndKept() {
        server = JobScreens.startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // The name set here is the one the advertisement carries and the row the test taps.
        val device = adapter.getRemoteDevice("C4:7F:51:00:00:01").also { shadowOf(it).setName("EC7-3NH-0001") }
        AccountScreens.logIn("13800000001", "123456")
        // Work order 1402's detail shows the upload button that opens the connect sheet.
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, Intent(app, JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1402L)) })).setup().get()
        val upload = detail.findViewById<TextView>(R.id.tvUploadColorPanel)
        AccountScreens.waitFor { upload.isShown }
        AccountScreens.tap(upload)

        AccountScreens.waitFor { detail.supportFragmentManager.findFragmentByTag("DeviceConnectBottomSheetFragment")?.view != null }
        val sheet = detail.supportFragmentManager.findFragmentByTag("DeviceConnectBottomSheetFragment") as DialogFragment
        AccountScreens.waitFor { sheet.childFragmentManager.findFragmentByTag("BluetoothScanStepFragme")?.view != null }
        val scanStep = sheet.childFragmentManager.findFragmentByTag("BluetoothScanStepFragme")!!
        // The result is queued on the shadow scanner before the title tap, so the device list
        // found under the scan step afterwards can show it.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, advertisement("EC7-3NH-0001"), -50, 0L))
        AccountScreens.tap(scanStep.requireView().findViewById(R.id.tvSelvelixTitle))
        val list = scanStep.childFragmentManager.findFragmentByTag("SelvelixScanBluetoothDevic")!!.requireView()
        val devices = list.findViewById<RecyclerView>(R.id.rvDevices)
        AccountScreens.waitFor { AccountScreens.rows(devices).any { "EC7-3NH-0001" in it } }
        AccountScreens.tapRow(devices, "EC7-3NH-0001")
        AccountScreens.tap(list.findViewById(R.id.btnRight))

        // The first link drops before the device's services are found.
        AccountScreens.waitFor { shadowOf(device).bluetoothGatts.isNotEmpty() }
        val first = shadowOf(device).bluetoothGatts.last()
        // A non-success status with STATE_DISCONNECTED, sent before any service is discovered,
        // plays the dropped link.
        shadowOf(first).gattCallback.onConnectionStateChange(first, 133, BluetoothProfile.STATE_DISCONNECTED)
        AccountScreens.waitFor { sheet.childFragmentManager.findFragmentByTag("BluetoothCo")?.view != null }
        val connectStep = sheet.childFragmentManager.findFragmentByTag("BluetoothCo")!!.requireView()
        val status = connectStep.findViewById<TextView>(R.id.tvConnectStatus)
        AccountScreens.waitFor { status.text == app.getString(R.string.device_connect_fail, "EC7-3NH-0001") }
        // After the failure the right button offers a retry instead of going on.
        assertEquals(app.getString(R.string.retry), connectStep.findViewById<TextView>(R.id.btnRight).text.toString())

        // Retried, the device answers with its service, and the link is kept.
        AccountScreens.tap(connectStep.findViewById(R.id.btnRight))
        // The retry opens a second GATT on the same device; the test waits for it and works on the
        // latest one.
        AccountScreens.waitFor { shadowOf(device).bluetoothGatts.size == 2 }
        val second = shadowOf(device).bluetoothGatts.last()
        // The service is added before the connected callback below, so it is already in place when
        // the link comes up. The characteristics get random UUIDs, so only their notify and write
        // properties and the config descriptor set them apart.
        shadowOf(second).addDiscoverableService(BluetoothGattService(BluetoothLEService.SERIVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
                addDescriptor(BluetoothGattDescriptor(ThreeNHObservableBle.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
            })
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        })
        shadowOf(second).gattCallback.onConnectionStateChange(second, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        AccountScreens.waitFor { status.text == app.getString(R.string.device_connect_success, "EC7-3NH-0001") }
        // Tapping the right button once connected closes the whole sheet, which the next wait
        // checks.
        AccountScreens.tap(connectStep.findViewById(R.id.btnRight))

        AccountScreens.waitFor { detail.supportFragmentManager.findFragmentByTag("DeviceConnectBottomSheetFragment") == null }
        // The kept connection is checked by the device record's id, not just by its address.
        assertEquals(1801L, BluetoothLEService.instance.connectedDevice?.bluetoothDevice?.id)
        assertTrue(BluetoothLEService.instance.hasDeviceConnected.value == true)
    }

    /** An advertisement carrying the device's service UUID and its name. */
    private fun advertisement(name: String): ScanRecord {
        // The 16 UUID bytes are reversed because advertisements carry 128-bit UUIDs least
        // significant byte first.
        val uuid = ByteBuffer.allocate(16).putLong(BluetoothLEService.SERIVICE_UUID.mostSignificantBits)
            .putLong(BluetoothLEService.SERIVICE_UUID.leastSignificantBits).array().reversedArray()
        val n = name.toByteArray()
        // Each entry opens with its length byte, so the name entry's length is the name's byte
        // count plus one for the byte after it.
        return ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6, 17, 7) + uuid + byteArrayOf((n.size + 1).toByte(), 9) + n)
    }
}
