/*
 * Base view model for scanning: subclasses supply the device model type and the start and stop
 * logic, while this class holds the scanning flag, the list of found devices bound to the view and
 * a one-shot state event. At construction it also builds a request that lists devices of that type
 * from the server, with RxHelper's schedulers applied; subscribing to it is left to subclasses.
 */
package com.selvelix.erp.bottomsheet.ble.scan

import androidx.databinding.ObservableArrayList

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.atomic.AtomicBoolean

abstract class ScanDeviceViewModel : BaseViewModel<ErpRepository>() {

    /**
     * Protected so that subclass start and stop code can check and flip the scanning flag
     * atomically, even from different threads.
     */
    protected val isScanning = AtomicBoolean(false)

    val state: SingleLiveEvent<BluetoothViewState> = SingleLiveEvent()

    /**
     * An observable list, so views bound to it are told of each add and remove.
     */
    val resultDevices = ObservableArrayList<FormulaCollectDeviceDto>()

    // Built in the constructor, so subclasses must be able to answer deviceModelType before their own init
    protected val listDevicesByType: Observable<BaseReponse<FormulaCollectDeviceDto>> = NetworkManager.create(ApiService::class.java)
        .listDeviceManager(
            hashMapOf(
                "type" to (deviceModelType ?: "")
            )
        )
        .compose(RxHelper.applySchedulers())
    /**
     * A null value is sent as an empty "type" parameter in the device list request.
     */
    abstract val deviceModelType: String?

    abstract fun startScanDevices()

    /**
     * Lets callbacks outside this class push a new view state to whatever observes state.
     */
    fun onStateChange(state: BluetoothViewState) {
        this.state.postValue(state)
    }

    abstract fun stopScanDevices(isNotify: Boolean)
}
