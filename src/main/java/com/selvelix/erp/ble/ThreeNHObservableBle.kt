/*
 * connect opens an LE link. The callback then discovers the service, picks the first notifying and
 * the first writable characteristic, enables notifications, and only then calls connectSuccess,
 * which sets connected and reports success. Writes pass through pendingWrites, and the writing
 * flag allows one write in flight; each onCharacteristicWrite frees the flag and starts the next
 * write. Notified bytes go to receive, which keeps a partial frame in receiving and a partial head
 * in head. A disconnect, or a new connect, clears the queue, the flag and both partial-frame
 * fields.
 */
package com.selvelix.erp.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.selvelix.erp.ble.bean.Command
import com.selvelix.lib_base.utils.AppUtils
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The 3NH / Selvelix colorimeter over Bluetooth LE GATT. It connects to the device's service
 * (BluetoothLEService.SERIVICE_UUID), turns on its notifications, writes the app's command frames
 * one at a time and joins the notified bytes back into frames (type 1 byte, code 1 byte, payload
 * length 2 bytes LE, payload), each handed whole, head included, to BluetoothLEService.parseData.
 */
@Suppress("DEPRECATION", "MissingPermission")
class ThreeNHObservableBle : ObservableBle() {
    private var gatt: BluetoothGatt? = null
    /**
     * Found again at each service discovery; while it is null, writeListCharacteristic refuses
     * commands and writeNext sends nothing.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set only by connectSuccess, and cleared on disconnect or on a new connect; writes are
     * accepted only while it is true.
     */
    private val connected = AtomicBoolean(false)
    /**
     * True while one write is in flight; the compareAndSet in writeNext lets only one caller claim
     * it.
     */
    private val writing = AtomicBoolean(false)
    private val pendingWrites = ConcurrentLinkedQueue<Command>()

    // The frame whose bytes are still arriving
    @Volatile
    private var receiving: Command? = null

    // The first bytes of a frame's head, kept until the rest of the head arrives
    @Volatile
    private var head: List<Byte> = emptyList()
    /**
     * parseData runs here, so receive returns to the Bluetooth callback without waiting for
     * parsing.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Service discovery must come first; onServicesDiscovered finishes the setup.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Read before clearing. True means an established link dropped, reported as a
                // disconnect error; false means the attempt never finished setup, reported as a
                // connect failure.
                val wasConnected = connected.getAndSet(false)
                // Drops queued commands and any half-received frame, so nothing carries into the
                // next connection.
                reset()
                gatt.close()
                // connect may already have stored a newer gatt; only the one that disconnected is
                // cleared.
                if (this@ThreeNHObservableBle.gatt == gatt) {
                    this@ThreeNHObservableBle.gatt = null
                }
                bluetoothDevice?.let {
                    BluetoothLEService.getInstance().onStateChange(
                        if (wasConnected) BluetoothViewState.ErrorViewState(BluetoothErrorType.toDisconnect(), it)
                        else BluetoothViewState.ConnectFailViewState(it)
                    )
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // A missing service yields an empty list, so both lookups below find nothing and the
            // link is dropped.
            val characteristics = gatt.getService(BluetoothLEService.SERIVICE_UUID)?.characteristics.orEmpty()
            val notify = characteristics.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
            }
            writeCharacteristic = characteristics.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
            }
            // Any failure here disconnects; the DISCONNECTED callback that follows finds connected
            // still false and reports a connect failure.
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null || writeCharacteristic == null) {
                gatt.disconnect()
                return
            }
            // This only enables delivery on the phone side; the device starts sending once the
            // client configuration descriptor is written.
            gatt.setCharacteristicNotification(notify, true)
            val descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
            // Without that descriptor there is nothing to wait for, so the link counts as up at
            // once.
            if (descriptor == null) {
                connectSuccess()
            } else {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                // If the descriptor write cannot be started, onDescriptorWrite will not arrive, so
                // success is reported here instead.
                if (!gatt.writeDescriptor(descriptor)) {
                    connectSuccess()
                }
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // The connected check keeps success from being reported twice.
            if (descriptor.uuid == CLIENT_CHARACTERISTIC_CONFIG && !connected.get()) {
                connectSuccess()
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Runs whatever the status, freeing the slot and sending the next queued command.
            writing.set(false)
            writeNext()
        }

        // Older callback form; the bytes are read from the characteristic itself.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            characteristic.value?.let { receive(it) }
        }

        // Callback form from API 33 on, which passes the bytes directly.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            receive(value)
        }
    }

    fun connect(device: FormulaCollectDeviceDto) {
        bluetoothDevice = device
        val remote: BluetoothDevice? = device.findBluetoothDevice()
        // A device that cannot be resolved is reported as a failed connect, and no link is tried.
        if (remote == null) {
            BluetoothLEService.getInstance().onStateChange(BluetoothViewState.ConnectFailViewState(device))
            return
        }
        connectting(device)
        // A closed gatt reports no disconnect, so its link no longer counts as up.
        gatt?.close()
        connected.set(false)
        reset()
        // With autoConnect false, this makes one direct attempt; TRANSPORT_LE keeps the link on
        // Low Energy.
        gatt = remote.connectGatt(AppUtils.getContext(), false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    private fun connectSuccess() {
        connected.set(true)
        bluetoothDevice?.let {
            BluetoothLEService.getInstance().onStateChange(BluetoothViewState.ConnectSuccessViewState(it))
        }
    }

    private fun reset() {
        pendingWrites.clear()
        writing.set(false)
        receiving = null
        head = emptyList()
    }

    override fun isConnected(): Boolean = connected.get()

    /**
     * True from the moment a frame head is read until the frame's last byte arrives.
     */
    override fun isReceivingData(): Boolean = receiving != null

    override fun disconnect() {
        // Only asks for the disconnect; the cleanup and the report happen in
        // onConnectionStateChange.
        gatt?.disconnect()
    }

    override fun writeListCharacteristic(list: List<Command>): Boolean {
        // Returns false without queueing anything unless setup has finished.
        if (!connected.get() || writeCharacteristic == null) {
            return false
        }
        // Commands added while a write is in flight wait in the queue; onCharacteristicWrite sends
        // them in order.
        pendingWrites.addAll(list)
        writeNext()
        return true
    }

    private fun writeNext() {
        val characteristic = writeCharacteristic ?: return
        val gatt = gatt ?: return
        // Whoever wins this compareAndSet sends the write; a concurrent caller returns, and the
        // write callback picks up the rest of the queue.
        if (!writing.compareAndSet(false, true)) {
            return
        }
        val command = pendingWrites.poll()
        if (command == null) {
            // Nothing is queued, so the slot is freed for the next writeListCharacteristic.
            writing.set(false)
            return
        }
        // Commands that expect a response use acknowledged writes; the rest are written without
        // response.
        characteristic.writeType = if (command.isResponse) BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        characteristic.value = command.toWriteByteArray()
        if (!gatt.writeCharacteristic(characteristic)) {
            // The stack refused the write and no callback will follow, so the slot is freed here.
            writing.set(false)
        }
    }

    /**
     * Joins notified bytes into frames; bytes past the end of one frame start the next, and a head
     * cut short by the end of a notification is finished by the next one.
     */
    @Synchronized
    private fun receive(bytes: ByteArray) {
        // Example: a notification 01 02 03 00 AA reads as type 1, code 2, length 3. The frame
        // therefore needs 7 bytes; it takes all 5 and waits. The next notification, BB CC, adds
        // the last 2, and the frame is dispatched. A notification holding only 01 02 is kept in
        // head and put in front of the next one.
        var rest = head + bytes.toList()
        head = emptyList()
        while (rest.isNotEmpty()) {
            var frame = receiving
            if (frame == null) {
                if (rest.size < FRAME_HEAD_SIZE) {
                    head = rest
                    return
                }
                // The length is little-endian: bytes 10 01 give 0x0110, that is 272 payload bytes.
                val len = (rest[2].toInt() and 0xFF) or ((rest[3].toInt() and 0xFF) shl 8)
                // and 0xFF maps signed bytes to 0..255. dataArray starts empty and then receives
                // the head bytes too.
                frame = Command(rest[0].toInt() and 0xFF, rest[1].toInt() and 0xFF, len, mutableListOf())
                receiving = frame
            }
            // Counts the bytes still missing from this frame, the four head bytes included; take
            // and drop leave anything beyond them for the next frame.
            val need = frame.len + FRAME_HEAD_SIZE - frame.dataArray.size
            frame.dataArray.addAll(rest.take(need))
            rest = rest.drop(need)
            if (frame.dataArray.size >= frame.len + FRAME_HEAD_SIZE) {
                receiving = null
                coroutineScope.launch { BluetoothLEService.getInstance().parseData(frame) }
            }
        }
    }

    companion object {
        /**
         * The head holds the type, the code and the two length bytes.
         */
        private const val FRAME_HEAD_SIZE = 4

        /** The standard descriptor that turns a characteristic's notifications on */
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
