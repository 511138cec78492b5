/*
 * Finds nearby devices of one type by combining a filtered, low-latency Bluetooth LE scan with a
 * server request for the device list. A scanned device is kept only when its advertised name
 * equals the serial number of a server entry. Scan callbacks reach this view model through a
 * weakly held callback object and collect in scanDevices. Because either source may answer first,
 * each new scanned device is matched against the server list loaded so far, and the arrival of the
 * server list rematches every device scanned so far. A 12-second timer, a failed request, a scan
 * failure or an explicit stop ends the session with either a result state or a not-found state.
 */
package com.selvelix.erp.bottomsheet.ble.scan.threenh

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.selvelix.erp.ble.BluetoothErrorType
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.ble.FormulaCollectDeviceType
import com.selvelix.erp.bottomsheet.ble.scan.ScanDeviceViewModel
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.lib_base.utils.AppUtils
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.UUID

class ThreeNHScanDeviceViewModel : ScanDeviceViewModel() {
    /**
     * 最新扫描的结构体
     */
    private var lastScanDisposable: Disposable? = null
    /**
     * Timer that stops the session after SCAN_DELAY_TIME; it is cancelled on every stop or failure
     * so it cannot end a later session.
     */
    private var lastScanJob: Job? = null
    /**
     * Every device reported by the current scan, in arrival order and with repeats, because
     * onScanResult appends without checking; cleared when a scan starts.
     */
    private val scanDevices: ArrayList<BluetoothDevice> by lazy { arrayListOf() }
    /**
     * Server entries that pass is3nhDevice(); empty until the request succeeds, so devices scanned
     * before that match nothing until handleDeviceCollections() is called with no argument.
     */
    private val networkDevices: ArrayList<FormulaCollectDeviceDto> by lazy { arrayListOf() }
    /**
     * The same instance is passed to startScan and stopScan, so stopping finds the registered
     * scan; it holds this view model only weakly.
     */
    private val callback = MyScanCallback(this)
    /**
     * Only advertisements carrying this service UUID reach the callback.
     */
    private val scanFilters by lazy { listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(SERIVICE_UUID)).build()) }
    private val scanSettings by lazy {
        ScanSettings.Builder()
            // 低延迟，高功耗的扫描模式
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
    }

    companion object {

        /**
         * 12 000 ms.
         */
        const val SCAN_DELAY_TIME: Long = 1000 * 12
        const val SCAN_JOB_KEY = "scanJobKey"
        val SERIVICE_UUID: UUID = UUID.fromString("0000E0FF-3C17-D293-8E48-14FE2E4DA212")
    }

    /**
     * Forwards each callback to the view model while it is still reachable; if the view model has
     * been collected, results are dropped.
     */
    private class MyScanCallback(viewModel: ThreeNHScanDeviceViewModel) : ScanCallback() {
        private val mRefViewModel = WeakReference(viewModel)

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            mRefViewModel.get()?.onScanResult(callbackType, result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            mRefViewModel.get()?.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            mRefViewModel.get()?.onScanFailed(errorCode)
        }
    }

    /**
     * 蓝牙扫描时的回调方法，每扫到一个设备就回调一次
     *
     * @param callbackType int: Determines how this callback was triggered. Could be one of CALLBACK_TYPE_ALL_MATCHES,
     * CALLBACK_TYPE_FIRST_MATCH or CALLBACK_TYPE_MATCH_LOST
     * @param result ScanResult: A Bluetooth LE scan result.
     */
    fun onScanResult(callbackType: Int, result: ScanResult?) {
        // A device seen again is added again here; addDevice's id check keeps resultDevices free
        // of repeats.
        result?.device?.apply {
            scanDevices.add(this)
            handleDeviceCollections(this)
        }
    }

    /**
     * 批量扫描结果的回调
     */
    fun onBatchScanResults(results: List<ScanResult>?) {
        results?.let { scanResults ->
            val devList = arrayListOf<BluetoothDevice>()
            // Results without a device are skipped before both the bulk add and the per-device
            // matching.
            scanResults.forEach { sult -> sult.device?.apply { devList.add(this) } }
            scanDevices.addAll(devList)
            devList.forEach { handleDeviceCollections(it) }
        }
    }

    /**
     * Cancels the timer and any pending request, then reports from whatever was matched;
     * scanChanged also clears isScanning.
     */
    fun onScanFailed(errorCode: Int) {
        lastScanJob?.cancel()
        lastScanDisposable?.dispose()
        scanChanged()
    }


    /**
     * 开始扫描设备
     */
    override fun startScanDevices() {
        // Checks run in a fixed order (adapter, enabled, permissions, scanner), and the first
        // failure sets a state and returns before any scan or request starts.
        var bluetoothManager = BluetoothLEService.instance
        val adapter = bluetoothManager.bluetoothAdapter
        if (adapter == null) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNoSupported()))
            return
        }
        if (!adapter.isEnabled) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNotOpened()))
            return
        }
        // 安卓12 需要增加的扫描权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                AppUtils.getContext(),
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNotAllowPermission()))
            return
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !PermissionsUtils.checkFineLocationPermissionGranted(AppUtils.getContext())) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNotAllowPermission()))
            return
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                AppUtils.getContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A missing BLUETOOTH_CONNECT permission yields ErrorViewState, unlike the other
            // checks, which yield SelvelixScanFailViewState.
            onStateChange(
                BluetoothViewState.ErrorViewState(
                    BluetoothErrorType.toNotAllowPermission()
                )
            )
            return
        }
        val scanner = adapter.bluetoothLeScanner
        if (scanner == null) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNotFound()))
        } else {
            // A second start while a session runs is ignored, so there is only one timer and one
            // request per session.
            if (isScanning.get()) {
                return
            }
            isScanning.set(true)
            // 清空已有的扫描结果
            resultDevices.clear()
            bluetoothScanDevices()
            networkDevices()
            onStateChange(BluetoothViewState.SelvelixScanningViewState)
        }
    }

    /**
     * 蓝牙扫描
     */
    private fun bluetoothScanDevices() {
        val adapter = BluetoothLEService.instance.bluetoothAdapter
        val scanner = adapter?.bluetoothLeScanner
        // The timer starts before the scan and calls the stop with notification after 12 s; it
        // still runs when the scanner is null and no scan starts.
        lastScanJob = viewModelScope.launch(Dispatchers.IO) {
            delay(SCAN_DELAY_TIME)
            stopScanSelvelixBluetoothDevices()
        }
        scanDevices.clear()
        scanner?.startScan(scanFilters, scanSettings, callback)
    }

    /**
     * 网络扫描
     */
    private fun networkDevices() {
        networkDevices.clear()
        listDevicesByType
            .subscribe(object : BaseObserver<FormulaCollectDeviceDto>(getRxManager()) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so a stop or failure can cancel a request that has not finished.
                    lastScanDisposable = d
                }

                override fun onSuccess(data: ArrayList<FormulaCollectDeviceDto>?) {
                    super.onSuccess(data)
                    if (data != null) {
                        val dtoList =
                            data.map { it }.filter { it.is3nhDevice() }
                        networkDevices.addAll(dtoList)
                    }
                    // Rematches every device scanned so far now that the server list is known.
                    handleDeviceCollections()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // A failed request ends the whole session, including the radio scan, and
                    // reports the current result.
                    stopScanSelvelixBluetoothDevices()
                }
            })
    }

    /**
     * 停止扫描设备
     */
    override fun stopScanDevices(isNotify: Boolean) {
        stopScanSelvelixBluetoothDevices(isNotify)
    }

    /**
     * 停止设备扫描操作
     * @param isNotify true: 是否更新设备提醒
     */
    private fun stopScanSelvelixBluetoothDevices(isNotify: Boolean = true) {
        isScanning.set(false)
        lastScanJob?.cancel()
        lastScanDisposable?.dispose()
        val adapter = BluetoothLEService.instance.bluetoothAdapter
        val scanner = BluetoothLEService.instance.bluetoothAdapter?.bluetoothLeScanner
        // stopScan is only called when the adapter is on and, on Android 12+, BLUETOOTH_SCAN is
        // granted.
        if (adapter != null && adapter.isEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                AppUtils.getContext(),
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED) && scanner != null
        ) {
            scanner.stopScan(callback)
        }
        // With isNotify false the scan stops silently and no state change is published.
        if (isNotify) {
            scanChanged()
        }
    }

    /**
     * 扫描改变
     */
    private fun scanChanged() {
        isScanning.set(false)
        // An empty result after the session reports not-found; otherwise the result state.
        if (resultDevices.isEmpty()) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNotFound()))
        } else {
            onStateChange(BluetoothViewState.SelvelixScanDeviceResultViewState)
        }
    }

    /**
     * 处理设备集合
     */
    private fun handleDeviceCollections(device: BluetoothDevice? = null) {
        // No argument means the server list has just arrived, so all scanned devices are matched
        // again.
        if (device == null) {
            // 网络请求结果
            scanDevices.forEach { addDevice(it) }
        } else {
            addDevice(device)
        }
    }

    /**
     * 增加设备
     */
    private fun addDevice(device: BluetoothDevice) {
        // Matches by serialNo equal to the advertised name. On Android 12+ without
        // BLUETOOTH_CONNECT the predicate is false for every entry, so nothing matches. Example:
        // entry serialNo "A1" and advertised name "A1" match.
        val dto =
            networkDevices.firstOrNull {
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                    AppUtils.getContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED) && it.serialNo == device.name
            }
        if (dto == null) {
            return
        }
        // The address is written before the duplicate check, so a repeated sighting still updates
        // the address on the networkDevices entry.
        dto.setAddress(device.address)
        // The return exits addDevice itself, so an entry whose id is already listed is not added
        // twice.
        resultDevices.forEach {
            if (it.id == dto.id) {
                return
            }
        }
        // Only the first match publishes a result state. For example, the first of three matches
        // moves the sheet to results, and the other two are only appended.
        val isEmpty = resultDevices.isEmpty()
        resultDevices.add(dto)
        if (isEmpty) {
            onStateChange(BluetoothViewState.SelvelixScanDeviceResultViewState)
        }
    }

    /**
     * Type code for the devices this view model scans for.
     */
    override val deviceModelType: String?
        get() = FormulaCollectDeviceType.THREENH.code
}
