/*
 * Loads two hint lists for the customer "other" screen: invoice types and banks. Each method sends
 * one commonHint request with a fixed category code and passes the resulting list, which may be
 * null, to the attached OtherFragment.
 */
package com.selvelix.erp.modules.customer.other

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.http.NetworkManager

class OtherPresenter : BasePresenter<OtherFragment>() {

    fun getInvoiceTypeList() {
        NetworkManager.create(ApiService::class.java).commonHint("INVCTP")
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<CommonHintDto>() {
                    // The fragment is reached through a nullable reference, so the result is
                    // dropped if no view is attached when the response arrives.
                    override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                        super.onSuccess(data)
                        mIView?.getInvoiceSuccess(data)
                    }
                })
    }

    fun getBankList() {
        NetworkManager.create(ApiService::class.java).commonHint("BANK")
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<CommonHintDto>() {
                    override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                        super.onSuccess(data)
                        mIView?.getBankList(data)
                    }
                })
    }
}
