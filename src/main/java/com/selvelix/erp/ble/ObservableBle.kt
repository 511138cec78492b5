/*
 * Base for a BLE connection. Subclasses report connection and receive state and disconnect, and
 * they may override command-list writing.
 */
package com.selvelix.erp.ble

import com.selvelix.erp.ble.bean.Command

abstract class ObservableBle {
    var bluetoothDevice: FormulaCollectDeviceDto? = null
    abstract fun isConnected(): Boolean
    abstract fun isReceivingData(): Boolean
    abstract fun disconnect()
    /**
     * The default sends nothing and reports failure.
     */
    open fun writeListCharacteristic(list: List<Command>): Boolean {
        return false
    }

    /**
     * Only publishes a connecting view state to the BluetoothLEService singleton; bluetoothDevice
     * is left unchanged.
     */
    fun connectting(connectDevice: FormulaCollectDeviceDto) {
        BluetoothLEService.getInstance().onStateChange(BluetoothViewState.ConnectingDeviceViewState(connectDevice))
    }
}
