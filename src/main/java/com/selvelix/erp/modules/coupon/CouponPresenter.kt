/*
 * Builds the query for one page of a customer's coupons, sends it through the API service on the
 * Rx schedulers, and passes either the data with its paging meta or a bare failure back to the
 * coupons screen.
 */
package com.selvelix.erp.modules.coupon

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager

class CouponPresenter: BasePresenter<CouponsActivity>() {


    /**
     * 获取承占卡券列表
     */
    fun getCustomerCoupons(customerId: Long?, page: Int) {
        // Every parameter is sent as a string; statusCode is fixed to "A" and pageSize to 20, so
        // only the customer and page number vary between calls.
        val map = mutableMapOf<String, String>()
        map["customerId"] = customerId.toString()
        map["statusCode"] = "A"
        map["pageIndex"] = page.toString()
        map["pageSize"] = "20"
        NetworkManager.create(ApiService::class.java)
            .mallInstanceCoupons(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MallCouponInstanceDto>() {
                override fun onSuccess(response: BaseReponse<MallCouponInstanceDto>?) {
                    super.onSuccess(response)
                    // The null-safe call skips delivery when getMIView() returns null, and a null
                    // response passes null data and meta on.
                    getMIView()?.getCustomerCouponsSuccess(response?.data, response?.meta)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // The view gets no code or message, only the fact that the request failed.
                    getMIView()?.getCustomerCouponsFail()
                }
            })
    }
}
