/*
 * Wraps the load, audit and update network calls behind the stock transfer-out detail screen. Each
 * call checks its input and shows a loading dialog. It then runs the request through RxHelper's
 * schedulers, registers the subscription with mRxManager and reports back to the activity. An
 * update chains into a reload, so the screen shows what the server stored.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockout

import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CommitDto
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class StockTransferOutDetailPresenter: BasePresenter<StockTransferOutDetailActivity>() {
    /**
     * isUpdateSuccess is true only for the reload after an update. In that case the dialog from
     * updateStockOut is still showing, so it is not shown again.
     */
    fun getStcokOut(stockTransferOutId: Long?, isUpdateSuccess: Boolean = false){
        // Returns at once for any id that isNullOrZero accepts, such as the 0 default from the
        // intent.
        if (stockTransferOutId.isNullOrZero()) return
        if (!isUpdateSuccess){
            mIView?.showProgressLoading()
        }
        NetworkManager.create(ApiService::class.java)
            .getStockOut(stockTransferOutId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<EnocloudStockTransferOutDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<EnocloudStockTransferOutDto>?) {
                    super.onSuccess(data)
                    // Only the first element of the returned list is used. A null or empty list
                    // falls through to onFailure, so the dialog is still hidden.
                    data?.firstOrNull()?.let {
                        mIView?.hideProgressLoading()
                        mIView?.getStockOutSuccess(it)
                    } ?: onFailure("", "")
                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
    fun auditStockOut(stockTransferOutId: Long?){
        if (stockTransferOutId.isNullOrZero()) return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .auditStockOut(
                stockTransferOutId!!,
                BaseRequest(CommitDto().apply { id = stockTransferOutId })
            )
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.auditStockOutSuccess()
                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
    fun updateStockOut(stockTransferOutDto: EnocloudStockTransferOutDto?){
        if (stockTransferOutDto == null) return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .updateStockOut(BaseRequest(stockTransferOutDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // The dialog is not hidden here; the reload with true keeps it up and hides it
                    // when the record arrives.
                    getStcokOut(stockTransferOutDto.id, true)
                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })

    }
}
