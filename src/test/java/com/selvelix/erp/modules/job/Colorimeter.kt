package com.selvelix.erp.modules.job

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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.ThreeNHObservableBle
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.writeFloatLE
import com.selvelix.erp.writeInt16LE
import com.selvelix.erp.writeInt32LE
import com.selvelix.erp.writeInt8
import com.selvelix.erp.writeStringBE
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Test support for jobs 51 and 54: the 3NH colorimeter, played by Robolectric's Bluetooth shadows. It
 * advertises under the seeded device's serial number, accepts the GATT link, and answers the app's
 * commands with notification frames.
 */
class Colorimeter(private val name: String = "EC7-3NH-0001") {

    private val app = RuntimeEnvironment.getApplication().also {
        // The app's Bluetooth service keeps the adapter of the test before (each test has an application of its own).
        BluetoothLEService::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }
    private val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.let { adapter ->
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(adapter).setEnabled(true)
        adapter.getRemoteDevice("C4:7F:51:00:00:01").also { shadowOf(it).setName(name) }
    }
    private lateinit var gatt: BluetoothGatt
    private val notify = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
        addDescriptor(BluetoothGattDescriptor(ThreeNHObservableBle.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /** In the connect sheet that [host] shows: picks the Selvelix (3NH) tab, the scanned device, and keeps the link. */
    fun connect(host: FragmentActivity) {
        val sheet = fragment(host, "DeviceConnectBottomSheetFragment")
        AccountScreens.waitFor { child(sheet, "BluetoothScanStepFragme")?.view != null }
        val scanStep = child(sheet, "BluetoothScanStepFragme")!!
        // The device advertises; the scan that the Selvelix tab starts hears it.
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, advertisement(), -50, 0L))
        AccountScreens.tap(scanStep.requireView().findViewById(R.id.tvSelvelixTitle))
        val list = child(scanStep, "SelvelixScanBluetoothDevic")!!.requireView()
        val devices = list.findViewById<RecyclerView>(R.id.rvDevices)
        AccountScreens.waitFor { AccountScreens.rows(devices).any { name in it } }
        AccountScreens.tapRow(devices, name)
        AccountScreens.tap(list.findViewById(R.id.btnRight))

        // The device accepts the GATT link and the app subscribes to its notifications.
        AccountScreens.waitFor { shadowOf(device).bluetoothGatts.isNotEmpty() }
        gatt = shadowOf(device).bluetoothGatts.last()
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(BluetoothLEService.SERIVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(notify)
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        })
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        AccountScreens.waitFor { BluetoothLEService.instance.connectedDevice != null }
        val connectStep = child(sheet, "BluetoothCo")!!.requireView()
        AccountScreens.waitFor { connectStep.findViewById<TextView>(R.id.btnRight).text == app.getString(R.string.keep_connection) }
        AccountScreens.tap(connectStep.findViewById(R.id.btnRight))
    }

    /**
     * Answers the app's master-standards requests with the one standard [panel] and its three angles;
     * each reply's first notification ends after [cut] bytes, half way when not given.
     */
    fun sendMasterStandard(panel: String, cut: Int? = null) {
        answer(byteArrayOf(2, 1, 0, 0), frame(3, 1, ByteArray(4).writeInt32LE(1)), cut)
        answer(frame(1, 6, ByteArray(4).writeInt32LE(0)), frame(1, 2, masterStandard(7, panel)), cut)
    }

    fun fragment(a: FragmentActivity, tag: String): Fragment {
        AccountScreens.waitFor { a.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return a.supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun child(f: Fragment, tag: String): Fragment? = f.childFragmentManager.findFragmentByTag(tag)

    /** Waits for the app to write [command] to the device, then notifies [reply] in two parts, as BLE delivers long frames. */
    private fun answer(command: ByteArray, reply: ByteArray, cut: Int?) {
        AccountScreens.waitFor { shadowOf(gatt).latestWrittenBytes?.contentEquals(command) == true }
        val half = cut ?: (reply.size / 2)
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify, reply.copyOfRange(0, half))
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify, reply.copyOfRange(half, reply.size))
    }

    /** A frame: type, code, payload length (LE), payload. */
    private fun frame(type: Int, code: Int, payload: ByteArray): ByteArray =
        ByteArray(4).writeInt8(type).writeInt8(code, 1).writeInt16LE(payload.size, 2) + payload

    /** A master standard's payload: number, name (32 bytes), angle count, then each angle and its L, a, b. */
    private fun masterStandard(seq: Int, name: String): ByteArray {
        val angles = listOf(Triple(15, 95.1f, -1.2f), Triple(45, 90.4f, -0.8f), Triple(110, 84.9f, -0.3f))
        val bytes = ByteArray(4 + 32 + 1 + angles.size * 13).writeInt32LE(seq).writeStringBE(name, 4).writeInt8(angles.size, 36)
        angles.forEachIndexed { i, (angle, l, a) ->
            val at = 37 + i * 13
            bytes.writeInt8(angle, at).writeFloatLE(l, at + 1).writeFloatLE(a, at + 5).writeFloatLE(2.5f, at + 9)
        }
        return bytes
    }

    /** An advertisement carrying the device's service UUID and its name. */
    private fun advertisement(): ScanRecord {
        val uuid = ByteBuffer.allocate(16).putLong(BluetoothLEService.SERIVICE_UUID.mostSignificantBits)
            .putLong(BluetoothLEService.SERIVICE_UUID.leastSignificantBits).array().reversedArray()
        val n = name.toByteArray()
        return ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6, 17, 7) + uuid + byteArrayOf((n.size + 1).toByte(), 9) + n)
    }
}
