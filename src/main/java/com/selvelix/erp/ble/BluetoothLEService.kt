/*
 * Keeps one process-wide Bluetooth LE manager that tracks scanned devices, holds one ObservableBle
 * per device address and publishes every change as a BluetoothViewState through LiveData. A
 * connect request stops any scan, then reuses or creates the per-address ObservableBle and asks it
 * to connect. onStateChange is the single place where state is posted; for connect success,
 * connect failure and errors, it also refreshes the connection flag and drops failed addresses
 * from the map. Writes go to the first connected device and are refused while any device is still
 * receiving data. The top-level BluetoothDevice extensions call hidden framework methods by
 * reflection and return false when the call fails.
 */
package com.selvelix.erp.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.ble.bean.Command
import com.selvelix.erp.utils.BLECommandSendingTools
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.utils.AppUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * A null receiver or a null system service yields null instead of throwing.
 */
fun Context?.getBluetoothAdapter():BluetoothAdapter?{
    val bluetoothManager= this?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    return bluetoothManager?.adapter
}

/**
 * Calls the hidden isConnected by reflection; a missing method, a refused call or a non-Boolean
 * result all leave the result false.
 */
fun BluetoothDevice.isConnected():Boolean{
    var returnValue:Boolean = false
    try {
        val isConnectedMethod = this::class.java.getDeclaredMethod("isConnected");
        isConnectedMethod.isAccessible = true;
        returnValue = isConnectedMethod.invoke(this) as Boolean;
    } catch (e:NoSuchMethodException) {
        e.printStackTrace();
    } catch ( e:SecurityException) {
        e.printStackTrace()
    }catch (e:Exception){

    }
    return returnValue
}

/**
 * Uses getMethod rather than getDeclaredMethod, so it only finds removeBond if it is public,
 * inherited ones included; any failure is logged and returns false.
 */
fun BluetoothDevice.cancelPaired():Boolean{
    var returnValue = false
    try {
        val removeBondMethod = this::class.java.getMethod("removeBond")
        removeBondMethod.isAccessible = true;
        returnValue = removeBondMethod.invoke(this) as Boolean;
    }catch (e:Exception){
        e.printStackTrace()
    }

    return returnValue
}

/**
 * Any reflection failure is logged and yields false.
 */
fun BluetoothDevice.cancelPairingProcess():Boolean{
    var returnValue = false
    try {
        val cancelPairingMethod = this::class.java.getDeclaredMethod("cancelPairing");
        cancelPairingMethod.isAccessible = true;
        returnValue = cancelPairingMethod.invoke(this) as Boolean;
    } catch (e:Exception) {
        e.printStackTrace()
    }

    return returnValue
}

/**
 * Bonds over the LE transport through the hidden createBond(int) overload; a failure returns false
 * without logging.
 */
fun BluetoothDevice.createPaired():Boolean{
    var returnValue = false
    try {
        val createBondMethod  =  this::class.java.getDeclaredMethod("createBond", Int::class.java);
        createBondMethod.isAccessible = true
        returnValue = createBondMethod.invoke(this, BluetoothDevice.TRANSPORT_LE) as Boolean
    }catch (e:Exception){

    }
    return returnValue
}

/**
 * The constructor is private; getInstance and instance return the one shared object, so every
 * caller sees the same device map, LiveData and jobs.
 */
class BluetoothLEService private constructor() {
    /**
     * Resolved on first access from the application context; null on hardware without Bluetooth,
     * which connectSelvelixBluetoothDevice reports as not supported.
     */
    val bluetoothAdapter: BluetoothAdapter? by lazy {
        val bluetoothManager: BluetoothManager? =
            AppUtils.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothManager?.adapter
    }
    /**
     * Posted by checkHasDeviceConnecting, true while any tracked device reports connected.
     */
    val hasDeviceConnected: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as NoneViewState and changes only through onStateChange, which posts the value so it
     * can be called from any thread.
     */
    val bluetoothViewState: MutableLiveData<BluetoothViewState> = MutableLiveData(BluetoothViewState.NoneViewState)
    val scanDevices: ObservableArrayList<FormulaCollectDeviceDto> = ObservableArrayList()
    // 搜索
    val scanXriteDevices: ObservableArrayList<FormulaCollectDeviceDto> = ObservableArrayList()
    // 已连接的设备列表
    private val bondedBluetoothDevice = ConcurrentHashMap<String, ObservableBle>()

    /**
     * Receives every non-null Command passed to parseData.
     */
    val receiveData: MutableLiveData<Command> = MutableLiveData()
    val xriteReceiveData: MutableLiveData<ColorPanelDto> = MutableLiveData()

    //当前需要解析的标准样品总数量
    val spectroStandardSampleTotalCount: AtomicInteger = AtomicInteger(0)

    /**
     * Jobs keyed by the *_JOB_KEY constants; stopping the Selvelix scan cancels SCAN_JOB_KEY, and
     * disconnect cancels and clears them all.
     */
    private val jobs: HashMap<String, Job> by lazy { hashMapOf() }

    private var bluetoothLeScanner: BluetoothLeScanner? = null

    //断开连接的设备 null = 当前没有断开的设备
    var disconnectBluetoothDevice: FormulaCollectDeviceDto? = null

    private var lastScanXriteDisposable: Disposable? = null

    /**
     * Batch and single results both go through addDevice, which ignores addresses already listed;
     * a failed scan goes to scanChanged, which reports not-found or results depending on what was
     * collected so far.
     */
    private val bluetoothLeScanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            results?.let {
                for (index in it) {
                    index.device?.apply {
                        addDevice(this)
                    }
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            scanChanged()
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.device?.apply {
                addDevice(this)
            }
        }
    }

    /**
     * isScanning covers the Selvelix LE scan and isXriteScanning the Xrite scan;
     * stopScanBluetoothDevices stops only the scans whose flag is set.
     */
    private val isScanning = AtomicBoolean(false)
    private val isXriteScanning = AtomicBoolean(false)
    /**
     * Used by showToast to hop to the main thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * While this is true, writeListCharacteristic refuses to send anything.
     */
    private fun isReceivingData(): Boolean = bondedBluetoothDevice.values.any { device -> device.isReceivingData() }

    /**
     * Limits a scan to devices advertising SERIVICE_UUID.
     */
    val scanFilter by lazy {
        listOf(
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(SERIVICE_UUID))
                .build()
        )
    }

    /**
     * Returns bonded devices whose name starts with "81". The result is empty when the app's
     * Bluetooth permissions are missing, when BLUETOOTH_CONNECT is missing on Android 12 and
     * later, or when there is no adapter.
     */
    fun getBondDevices(): MutableList<BluetoothDevice> {
        if (PermissionsUtils.checkSelfPermissions(AppUtils.getContext(), PermissionsUtils.getBluetoothPermissions())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(
                        AppUtils.getContext(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return mutableListOf()
                }
            }
            return bluetoothAdapter?.bondedDevices?.filter { it.name?.startsWith("81") == true }?.toMutableList()
                ?: mutableListOf()
        }
        return mutableListOf()
    }

    /** 停止扫描设备 */
    private fun stopScanBluetoothDevices(isNotify: Boolean = true) {
        // With isNotify false no scan-result state is posted; the connect paths and disconnect
        // rely on this when they stop scanning first.
        if (isScanning.get()) {
            stopScanSelvelixBluetoothDevices(isNotify)
        }
        if (isXriteScanning.get()) {
            stopScanXriteBluetoothDevices(isNotify)
        }
    }

    /**
     * Clears the flag and cancels any job stored under SCAN_JOB_KEY before touching the scanner.
     */
    private fun stopScanSelvelixBluetoothDevices(isNotify: Boolean = true) {
        isScanning.set(false)
        jobs.remove(SCAN_JOB_KEY)?.let {
            it.cancel()
        }
        // stopScan is only called with the adapter on and, from Android 12, BLUETOOTH_SCAN
        // granted; otherwise only the flag and the notification take effect.
        if (bluetoothAdapter?.isEnabled == true && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    ActivityCompat.checkSelfPermission(
                        AppUtils.getContext(),
                        Manifest.permission.BLUETOOTH_SCAN
                    )
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            bluetoothLeScanner?.stopScan(bluetoothLeScanCallback)
        }
        if (isNotify) {
            scanChanged()
        }
    }

    private fun stopScanXriteBluetoothDevices(isNotify: Boolean = true) {
        isXriteScanning.set(false)
        lastScanXriteDisposable?.dispose()
        if (isNotify) {
            scanXriteStateChanged()
        }
    }

    /**
     * Ends a Selvelix scan. An empty scanDevices posts SelvelixScanFailViewState with the
     * not-found error; otherwise the result state is posted.
     */
    private fun scanChanged() {
        isScanning.set(false)
        if (scanDevices.isEmpty()) {
            onStateChange(BluetoothViewState.SelvelixScanFailViewState(BluetoothErrorType.toNotFound()))
        } else {
            onStateChange(BluetoothViewState.SelvelixScanDeviceResultViewState)
        }
    }

    /**
     * Makes the same choice for the Xrite list but leaves isXriteScanning to its caller.
     */
    private fun scanXriteStateChanged() {
        if (scanXriteDevices.isEmpty()) {
            onStateChange(BluetoothViewState.XriteScanFailViewState(BluetoothErrorType.toNotFound()))
        } else {
            onStateChange(BluetoothViewState.XriteScanDeviceResultViewState)
        }
    }

    /**
     * A device that is neither Xrite nor 3nh is ignored and no state is posted.
     */
    fun connectDevice(device: FormulaCollectDeviceDto) {
        if (device.isXriteDevice()) {
            connectXriteBluetoothDevice(device)
        } else if (device.is3nhDevice()) {
            connectSelvelixBluetoothDevice(device)
        }
    }

    /**
     * Checks run in order: no adapter, adapter off, BLUETOOTH_CONNECT missing on Android 12 and
     * later, then an empty address. The first failure posts an ErrorViewState and returns before
     * any scan is stopped.
     */
    fun connectSelvelixBluetoothDevice(bluetoothDevice: FormulaCollectDeviceDto) {
        if (bluetoothAdapter == null) {
            // 本机连接不支持蓝牙
            onStateChange(BluetoothViewState.ErrorViewState(BluetoothErrorType.toNoSupported()))
            return
        }
        if (bluetoothAdapter?.isEnabled == false) {
            //当前蓝牙没有开启
            onStateChange(BluetoothViewState.ErrorViewState(BluetoothErrorType.toNotOpened()))
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    AppUtils.getContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                onStateChange(BluetoothViewState.ErrorViewState(BluetoothErrorType.toNotAllowPermission()))
                return
            }
        }
        val deviceAddress = bluetoothDevice.getAddress()
        if (deviceAddress.isNullOrEmpty()) {
            onStateChange(BluetoothViewState.ErrorViewState(BluetoothErrorType.toDisconnect()))
            return
        }
        //1.关闭当前的扫描设备状态 不通知扫描结果
        stopScanBluetoothDevices(false)
        //2.尝试获取已经存在的设备ObservableBle对象
        var ble: ObservableBle? = bondedBluetoothDevice[deviceAddress]
        //3.设备不存在 则是第一次链接的设备
        if (ble == null) {
            // If another thread stored an object for this address between the lookup and this
            // step, putIfAbsent returns it and that one is used, so an address keeps a single
            // ObservableBle. If the stored object is an XriteObservableBle, the type check below
            // skips the connect and nothing is posted.
            ble = ThreeNHObservableBle()
            bondedBluetoothDevice.putIfAbsent(deviceAddress, ble!!)
                ?.let {
                    ble = it
                }
        }
        //4.尝试连接
        if (ble is ThreeNHObservableBle) {
            (ble as ThreeNHObservableBle).connect(bluetoothDevice)
        }
    }

    /**
     * Only the address is checked before connecting; a null address becomes empty and is reported
     * as a disconnect error.
     */
    fun connectXriteBluetoothDevice(device: FormulaCollectDeviceDto) {
        val deviceAddress = device.getAddress() ?: ""
        if (deviceAddress.isNullOrEmpty()) {
            onStateChange(BluetoothViewState.ErrorViewState(BluetoothErrorType.toDisconnect()))
            return
        }
        //1.关闭当前的扫描设备状态 不通知扫描结果
        stopScanBluetoothDevices(false)
        //2.尝试获取已经存在的设备ObservableBle对象
        var ble: ObservableBle? = bondedBluetoothDevice[deviceAddress]
        //3.设备不存在 则是第一次链接的设备
        if (ble == null) {
            // An existing ThreeNHObservableBle under the same address fails the type check below,
            // so no connect takes place.
            ble = XriteObservableBle()
            bondedBluetoothDevice.putIfAbsent(deviceAddress, ble!!)
                ?.let {
                    ble = it
                }
        }
        //4.尝试连接
        if (ble is XriteObservableBle) {
            (ble as XriteObservableBle).connect(device)
        }
    }

    /**
     * On connect success, refreshes hasDeviceConnected and, unless the same state object is
     * already held, sends the spectro settings commands. On connect failure, refreshes the flag
     * and removes the device's address from the map. Any error with a device removes that address;
     * the disconnect code also refreshes the flag and stores the device in
     * disconnectBluetoothDevice. Every state is then posted unchanged.
     */
    fun onStateChange(state: BluetoothViewState) {
        val changeStatus = if (state is BluetoothViewState.ConnectSuccessViewState) {
            checkHasDeviceConnecting()
            if (bluetoothViewState.value != state) {
                state.device?.let {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                            AppUtils.getContext(),
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        //非禁止权限
                    }
                    // Goes through writeListCharacteristic, so the settings are dropped with a
                    // toast if a device is still receiving or none reports connected yet.
                    sendCommandCollectionsBeforeReadColorPanel()
                }
            }
            state
        } else if (state is BluetoothViewState.ConnectFailViewState) {
            checkHasDeviceConnecting()
            state.device.getAddress()?.let { bondedBluetoothDevice.remove(it) }
            state
        } else if (state is BluetoothViewState.ErrorViewState) {
            // Matches the code that BluetoothErrorType.toDisconnect sets.
            if (state.errorType.errorCode == "BLUETOOTH_DISCONNECT") {
                checkHasDeviceConnecting()
                disconnectBluetoothDevice = state.device
            }
            state.device?.apply {
                getAddress()?.let { bondedBluetoothDevice.remove(it) }
            }
            state
        } else {
            state
        }
        // postValue keeps only the latest value until the main thread runs, so rapid calls can
        // skip intermediate states.
        bluetoothViewState.postValue(changeStatus)
    }

    /** 写入一组数据 */
    fun writeListCharacteristic(list: List<Command>): Boolean {
        // An empty list, a device still receiving or no connected device each shows a toast and
        // returns false; otherwise the device's own write result is returned.
        if (list.isEmpty()) {
            showToast(
                "不能发送空命令"
            )
            return false
        }
        if (isReceivingData()) {
            showToast(
                "正在接收数据，请稍后重试"
            )
            return false
        }

        // With several devices connected, the choice follows ConcurrentHashMap iteration order,
        // which has no defined ordering.
        val ble = bondedBluetoothDevice.values.firstOrNull { it.isConnected() }
        if (ble == null) {
            showToast(
                "当前无连接设备，请先连接设备"
            )
            return false
        }
        return ble.writeListCharacteristic(list)
    }

    /**
     * Toasts need the main thread, so this can be called from any thread.
     */
    private fun showToast(toast: String) {
        coroutineScope.launch(Dispatchers.Main) { ToastUtils.showToast(toast) }
    }

    /** 写入命令 */
    fun writeCharacteristic(command: Command, responseable: Boolean = true): Boolean {
        // Sets isResponse on the caller's Command object itself before sending it.
        command.isResponse = responseable
        return writeListCharacteristic(listOf(command))
    }

    /** 连接成功后发送分光仪设置命令 */
    private fun sendCommandCollectionsBeforeReadColorPanel() {
        writeListCharacteristic(BLECommandSendingTools.getSpectroSettingsCommandList())
    }

    /** 解析数据 */
    suspend fun parseData(data: Command?) {
        // A null command is dropped; otherwise it is posted to receiveData from the main thread.
        withContext(Dispatchers.Main) {
            data?.let {
                receiveData.postValue(it)
            }
        }
    }

    /** 检查当前是否有设备链接 */
    private fun checkHasDeviceConnecting() {
        // Recomputed from the isConnected of every device currently in the map.
        hasDeviceConnected.postValue(bondedBluetoothDevice.values.any { it.isConnected() })
    }

    /**
     * Deduplicates by address. Only the first device found posts the result state; later ones just
     * extend the observable list.
     */
    private fun addDevice(device: BluetoothDevice) {
        if (scanDevices.none { it.getAddress() == device.address }) {
            val isFirst = scanDevices.isEmpty()
            scanDevices.add(device.to3nhDevice())
            if (isFirst) {
                onStateChange(BluetoothViewState.SelvelixScanDeviceResultViewState)
            }
        }
    }

    /**
     * Stops scanning without notifying, cancels every job and Rx subscription, disconnects and
     * forgets every device, and resets the sample counter and the remembered disconnected device
     * before posting NoneViewState. The scanned device lists are left as they are.
     */
    fun disconnect() {
        //断开所有蓝牙连接并清除所有设备信息
        stopScanBluetoothDevices(false)
        jobs.values.forEach { job ->
            job.cancel()
        }
        jobs.clear()
        isScanning.set(false)
        mCompositeDisposable.clear()
        bondedBluetoothDevice.forEach { (_, device) ->
            device.disconnect()
        }
        bondedBluetoothDevice.clear()
        spectroStandardSampleTotalCount.set(0)
        disconnectBluetoothDevice = null
        onStateChange(BluetoothViewState.NoneViewState)
    }

    /**
     * The first connected device in map iteration order, or null.
     */
    val connectedDevice: ObservableBle?
        get() = bondedBluetoothDevice.values.find { it.isConnected() }

    companion object {
        private const val TAG = "BluetoothLEService"
        /**
         * 12_000 ms, that is 12 seconds.
         */
        const val SCAN_DELAY_TIME = 12_000L
        const val SCAN_JOB_KEY = "scanJobKey"
        const val COLOR_PANEL_WAIT_JOB_KEY = "colorPanelWaitJobKey"
        const val QUERY_STANDARD_SAMPLE_JOB_KEY = "queryStandardSampleJobKey"

        @Volatile
        private var mInstance: BluetoothLEService? = null

        @JvmStatic
        fun getInstance(): BluetoothLEService {
            return mInstance ?: synchronized(BluetoothLEService::class.java) {
                mInstance ?: BluetoothLEService().also { mInstance = it }
            }
        }

        /** The same singleton, in the property form the Kotlin callers use. */
        @get:JvmName("instanceProperty")
        val instance: BluetoothLEService
            get() = getInstance()

        /** 服务UUID */
        val SERIVICE_UUID: UUID = UUID.fromString("0000E0FF-3C17-D293-8E48-14FE2E4DA212")
    }
}
