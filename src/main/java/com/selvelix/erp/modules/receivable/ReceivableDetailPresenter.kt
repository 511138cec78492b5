/*
 * Requests one receivable's detail for the attached activity. It builds a string map with the
 * fixed typeCode "SRV" and the given id as documentId, then sends it through ApiService on the
 * schedulers supplied by RxHelper. The loading indicator shown at the start is hidden on both
 * success and failure, after the base observer's own handling. mIView is nullable, so these view
 * calls are skipped when no activity is attached.
 */
package com.selvelix.erp.modules.receivable

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

class ReceivableDetailPresenter : BasePresenter<ReceivableDetailActivity?>() {
    fun receivableDetail(detailId: Long?) {
        mIView?.showProgressLoading()
        val requestMap = java.util.HashMap<String, String>()
        requestMap["typeCode"] = "SRV"
        requestMap["documentId"] = detailId.toString()
        NetworkManager.create(ApiService::class.java)
            .receivableDetail(requestMap)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ReceivableDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ReceivableDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })

    }
}
