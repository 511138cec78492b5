/*
 * Loads one spray purchase by id and hands the first returned record to the detail activity,
 * showing a progress indicator while the request runs.
 */
package com.selvelix.erp.modules.sprayoa.purchase.detail

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.lib_base.http.NetworkManager

class BasfPurchaseDetailPresenter : BasePresenter<BasfPurchaseDetailActivity>() {

    fun getPurchase(
        sparyPurchaseId: Long?) {
        // Null or zero ids return before the loading indicator is shown; the !! below relies on
        // this guard.
        if (sparyPurchaseId.isNullOrZero()) {
            return
        }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getPurchase(sparyPurchaseId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SprayPurchaseDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<SprayPurchaseDto>?) {
                    super.onSuccess(data)
                    // Only the first element is used; an empty or null list goes to onFailure with
                    // an empty code and message, so the indicator is still hidden.
                    data?.getOrNull(0)?.let {
                        mIView?.hideProgressLoading()
                        mIView?.getPurchaseDetailSuccess(it)
                    } ?: onFailure("", "")
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
