/*
 * Loads one spray stock-in record for DeliveryDetailActivity, and saves an edited record and then
 * reloads it. getSprayStockIn fetches the record by id and passes the first result to the view.
 * updateSprayStockIn sends the edited DTO and, on success, calls getSprayStockIn with isPutSuccess
 * true. That reload therefore leaves the existing loader up and shows an update-success toast.
 * Both requests run through RxHelper.applySchedulers, and each observer is given mRxManager.
 */
package com.selvelix.erp.modules.sprayoa.purchase.delivery

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.SprayStockInDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class DeliveryDetailPresenter : BasePresenter<DeliveryDetailActivity>() {
    fun getSprayStockIn(sprayStockInId: Long?, isPutSuccess: Boolean = false) {
        // When isNullOrZero holds, no request is made and no loader is shown; the !! below relies
        // on this check.
        if (sprayStockInId.isNullOrZero()) return
        // After an update, the loader from updateSprayStockIn is still showing, so it is not shown
        // a second time.
        if (!isPutSuccess) mIView?.showProgressLoading()
        val apiService = NetworkManager.create(ApiService::class.java)
        apiService.getSprayStockIn(sprayStockInId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SprayStockInDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<SprayStockInDto>?) {
                    super.onSuccess(data)
                    // Only the first item is used; a null or empty list goes to onFailure with
                    // empty code and message, which still hides the loader.
                    data?.getOrNull(0)?.let {
                        if (isPutSuccess)ToastUtils.showToast(ResUtils.getString(R.string.update_success))
                        mIView?.hideProgressLoading()
                        mIView?.getSprayStockInSuccess(it)
                    } ?: onFailure("","")
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun updateSprayStockIn(sprayStockInDto: SprayStockInDto?) {
        if (sprayStockInDto == null)return
        mIView?.showProgressLoading()
        val apiService = NetworkManager.create(ApiService::class.java)
        apiService.updateSprayStockIn(BaseRequest(sprayStockInDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // Reloads by the same id, so the loader stays visible until that reload
                    // succeeds or fails.
                    getSprayStockIn(sprayStockInDto.id,true)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
