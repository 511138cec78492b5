/*
 * Callback receiving the device the user picked.
 */
package com.selvelix.erp.ble

interface IBluetoothDeviceSelectedLisenter {
    fun onSelectedBluetoothDevice(device: FormulaCollectDeviceDto)
}
