/*
 * Lists the states that BluetoothLEService publishes through bluetoothViewState. Objects mark
 * plain phases, while classes carry an error, a device or both. Scan states share
 * ScanDeviceViewState and per-device connect states share ConnectDeviceViewState, so an observer
 * can match a whole family with one is-check.
 */
package com.selvelix.erp.ble

import android.bluetooth.BluetoothDevice

sealed class BluetoothViewState{

    object NoneViewState: BluetoothViewState()

    /* 错误 */
    class ErrorViewState(val errorType:BluetoothErrorType, val device: FormulaCollectDeviceDto? = null): BluetoothViewState()

    /* 连接状态：连接中, 连接结果：成功、失败 */
    object ConnectingViewState:BluetoothViewState()
    /**
     * Carries the outcome as a flag. onStateChange applies its side effects only to
     * ConnectSuccessViewState and ConnectFailViewState, not to this state.
     */
    class ConnectedResultViewState(val device:FormulaCollectDeviceDto?, val isSuccess:Boolean):BluetoothViewState()

    /* 扫描状态 */
    object SelvelixScanningViewState:ScanningDeviceViewState()
    object XriteScanningViewState:ScanningDeviceViewState()

    /* 扫描结果 */
    object SelvelixScanDeviceResultViewState: ScanDeviceResultViewState()
    object XriteScanDeviceResultViewState: ScanDeviceResultViewState()

    class ColorPanelResultViewState(val device: BluetoothDevice?):BluetoothViewState()

    /**
     * The open bases are nested so they stay inside the sealed hierarchy; they can also be
     * instantiated directly.
     */
    open class ScanDeviceViewState:BluetoothViewState()
    open class ScanDeviceResultViewState:ScanDeviceViewState()
    open class ScanningDeviceViewState:ScanDeviceViewState()

    /**
     * Fail states keep the BluetoothErrorType so an observer can show its message.
     */
    open class ScanDeviceFailViewState(val errorType:BluetoothErrorType, val device:FormulaCollectDeviceDto? = null): ScanDeviceViewState()
    class XriteScanFailViewState(errorType:BluetoothErrorType, device:FormulaCollectDeviceDto? = null):ScanDeviceFailViewState(errorType, device)
    class SelvelixScanFailViewState(errorType:BluetoothErrorType, device:FormulaCollectDeviceDto? = null):ScanDeviceFailViewState(errorType, device)

    open class ConnectDeviceViewState(val device:FormulaCollectDeviceDto):BluetoothViewState()
    class ConnectingDeviceViewState(device:FormulaCollectDeviceDto):ConnectDeviceViewState(device)
    /**
     * Posting this refreshes the connection flag and triggers the spectro settings commands.
     */
    class ConnectSuccessViewState(device:FormulaCollectDeviceDto):ConnectDeviceViewState(device)
    /**
     * Posting this removes the device's address from BluetoothLEService's device map.
     */
    class ConnectFailViewState(device:FormulaCollectDeviceDto):ConnectDeviceViewState(device)
}
