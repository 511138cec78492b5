/*
 * Loads vehicle type and brand lists and resolves a VIN into a vehicle model for the
 * MustOptionsFragment view. The two list loads discard failures. The VIN lookup keeps its
 * subscription, so each new call cancels the one still in flight. It also shows the view's
 * progress indicator and hides it again on both success and failure.
 */
package com.selvelix.erp.modules.customer.mustoptions

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MingjueVehicleDto
import com.selvelix.erp.bean.dto.VehicleTypeDto
import com.selvelix.erp.bean.reponse.VehicleBrandBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

import io.reactivex.rxjava3.disposables.Disposable

class MustOptionPresenter : BasePresenter<MustOptionsFragment>() {

    /**
     * Set in onSubscribe and checked at the start of the next analysisVinForModel call, so it
     * holds the latest VIN request.
     */
    private var vinDisposable: Disposable? = null

    fun getVehicleTypeList() {
        NetworkManager.create(ApiService::class.java)
            .getVehicleTypeList(0)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleTypeDto>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<VehicleTypeDto>?) {
                    super.onSuccess(data)
                    mIView?.getVehileTypeListSuccess(data = data)
                }

                // Left empty without calling super, so BaseObserver's failure handling is skipped
                // and the view gets no callback when the list load fails.
                override fun onFailure(code: String?, message: String?) {

                }
            })
    }

    fun getVehicleBrandList() {
        NetworkManager.create(ApiService::class.java)
            .getVehicleBrandList(2)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleBrandBean>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<VehicleBrandBean>?) {
                    super.onSuccess(data)
                    mIView?.getVehileBrandListSuccess(data = data)
                }

                override fun onFailure(code: String?, message: String?) {

                }
            })
    }

    fun analysisVinForModel(vin: String, isAutoAnalysis: Boolean = true) {
        // Cancelling the earlier request stops an older, slower response from overwriting a newer
        // one. A disposed observer gets neither onSuccess nor onFailure, so the new request's
        // callbacks hide the indicator.
        if (vinDisposable != null && vinDisposable?.isDisposed == false) {
            vinDisposable?.dispose()
        }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .mingjueVehicleSpec(vin)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MingjueVehicleDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    vinDisposable = d
                }

                override fun onSuccess(data: java.util.ArrayList<MingjueVehicleDto>?) {
                    super.onSuccess(data)
                    // A null or empty list skips the view callback but still hides the indicator;
                    // only the first entry is passed on.
                    if (data.isNullOrEmpty().not()) {
                        mIView?.analysisVinSuccess(analysisDto = data?.getOrNull(0), isAutoAnalysis = isAutoAnalysis)
                    }
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    // Unlike the list loads, this keeps BaseObserver's failure handling before
                    // clearing the indicator.
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
