/*
 * Presenter for the stock-in detail screen. It makes two ApiService calls through NetworkManager,
 * each with schedulers applied by RxHelper and an observer tied to mRxManager. Each method returns
 * early on a null or zero id and shows progress loading. The loading indicator is hidden when the
 * request ends, whether it succeeds or fails, and results go back to the activity through mIView.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockin

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.base.IBaseView
import com.selvelix.erp.bean.dto.CommitDto
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class SprayInventoryInDetailPresenter : BasePresenter<SprayInventoryInDetailActivity>() {

    /**
     * The response arrives as a list, and only its first element is used.
     */
    fun getInventoryIn(sprayInventoryId: Long?) {
        if (sprayInventoryId.isNullOrZero()) {
            return
        }
        mIView?.showProgressLoading()
        // The !! relies on the isNullOrZero guard above.
        NetworkManager.create(ApiService::class.java)
            .getInventoryIn(sprayInventoryId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SprayInventoryInDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<SprayInventoryInDto>?) {
                    super.onSuccess(data)
                    data?.firstOrNull()?.let {
                        mIView?.hideProgressLoading()
                        mIView?.getInventoryInSuccess(it)
                    } ?: let {
                        onFailure("", "")
                    }
                }

                // The activity gets no callback here, so the screen keeps its empty tabs.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * The id is sent twice: as the call's first argument and inside a CommitDto wrapped in
     * BaseRequest.
     */
    fun auditStockIn(sprayInventoryId: Long?) {
        if (sprayInventoryId.isNullOrZero()) {
            return
        }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .auditStockIn(sprayInventoryId!!, BaseRequest(CommitDto().apply {
                this.id = sprayInventoryId
            }))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                // The response data is ignored. Any success closes the detail screen through
                // auditStockInSuccess.
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.auditStockInSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

}
