/*
 * Loads the coupons a customer can use for a service and reports them to SettlementFragment. A
 * loading indicator is shown before the request and hidden on both success and failure, so neither
 * path leaves it on screen.
 */
package com.selvelix.erp.modules.order.settlement

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

class SettlementPresenter: BasePresenter<SettlementFragment>() {

    fun getAvailableCoupons(serviceId: Long?, customerId: Long?) {
        mIView?.showProgressLoading()
        // Calling toString on a null Long gives the text "null", so a missing id is sent as that
        // word rather than left out.
        val params = mutableMapOf(
            "serviceId" to serviceId.toString(),
            "customerId" to customerId.toString()
        )
        NetworkManager.create(ApiService::class.java)
            .availableCounponeInstance(params, true)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MallCouponInstanceDto>() {
                override fun onSuccess(data: ArrayList<MallCouponInstanceDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.getAvailableCouponsSuccess(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // This only hides the indicator, and the error itself is left to
                    // BaseObserver's onFailure.
                    mIView?.hideProgressLoading()
                }
            })
    }

}
