/*
 * Fetches Xrite devices for the scan sheet: a start subscribes to listDevicesByType, keeps only
 * Xrite entries in resultDevices, then ends the scan. The isScanning flag and lastScanDisposable
 * link start and stop, so a second start is ignored while one is running and a stop cancels the
 * pending request. Each scan ends in a result, not-found or failure view state sent through
 * onStateChange.
 */
package com.selvelix.erp.bottomsheet.ble.scan.xrite

import com.selvelix.erp.ble.BluetoothErrorType
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.ble.FormulaCollectDeviceType
import com.selvelix.erp.bottomsheet.ble.scan.ScanDeviceViewModel
import com.selvelix.erp.http.BaseObserver
import io.reactivex.rxjava3.disposables.Disposable

class XriteScanDeviceViewModel : ScanDeviceViewModel() {

    private var lastScanDisposable: Disposable? = null

    /**
     * 开始扫描蓝牙设备
     */
    override fun startScanDevices() {
        //如果已经在扫描中
        if (isScanning.get()) return

        // Set before subscribing so a repeated start returns early; it is reset in
        // stopScanXriteBluetoothDevices.
        isScanning.set(true)
        resultDevices.clear()

        listDevicesByType.subscribe(object : BaseObserver<FormulaCollectDeviceDto>(rxManager) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Kept so a stop can dispose the request while it is still pending.
                lastScanDisposable = d
            }

            override fun onSuccess(data: ArrayList<FormulaCollectDeviceDto>?) {
                super.onSuccess(data)
                data?.filter {
                    it.isXriteDevice()
                }?.apply {
                    resultDevices.addAll(this)
                }
                // With null data or no Xrite entries, resultDevices stays empty, so this notifying
                // stop emits the not-found state.
                stopScanXriteBluetoothDevices(true)
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                // Stops silently so not-found is not emitted on top of the failure state; a null
                // message becomes 网络异常.
                stopScanXriteBluetoothDevices(false)
                onStateChange(
                    BluetoothViewState.XriteScanFailViewState(
                        BluetoothErrorType.toCustomError(code, message ?: "网络异常")
                    )
                )
            }
        })

        onStateChange(BluetoothViewState.XriteScanningViewState)
    }

    override fun stopScanDevices(isNotify: Boolean) {
        stopScanXriteBluetoothDevices(isNotify)
    }

    private fun stopScanXriteBluetoothDevices(isNotify: Boolean = true) {
        isScanning.set(false)
        lastScanDisposable?.dispose()

        //扫描状态变化
        if (isNotify) {
            scanXriteStateChanged()
        }
    }

    private fun scanXriteStateChanged() {
        // Example: two Xrite entries give XriteScanDeviceResultViewState; zero entries give a fail
        // state built from toNotFound().
        if (resultDevices.isEmpty()) {
            onStateChange(
                BluetoothViewState.XriteScanFailViewState(BluetoothErrorType.toNotFound())
            )
        } else {
            onStateChange(
                BluetoothViewState.XriteScanDeviceResultViewState
            )
        }
    }

    override val deviceModelType: String?
        get() = FormulaCollectDeviceType.XRITE.code
}
