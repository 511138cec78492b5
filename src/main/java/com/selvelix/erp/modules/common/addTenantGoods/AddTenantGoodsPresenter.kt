/*
 * Sends the updated tenant conversion, wrapped in a BaseRequest, to the server and reports the
 * result to AddTenantGoodsFragment. A loading indicator is shown before the call and hidden on
 * both success and failure. Only success triggers the fragment's save-complete path.
 */
package com.selvelix.erp.modules.common.addTenantGoods

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.TenantConvertDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class AddTenantGoodsPresenter : BasePresenter<AddTenantGoodsFragment>() {

    fun updateTenantGoodsSchedule(tenantConvertDto: TenantConvertDto?) {
        // With a null conversion the call returns at once, so no loading indicator is shown and no
        // request is made.
        tenantConvertDto ?: return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .updateTenantGoodsSchedule(BaseRequest(tenantConvertDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // The success callback runs before the indicator is hidden, so the activity
                    // may close while loading is still showing.
                    mIView?.updateGoodsSchedulesSuccess()
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    // On failure the form stays open with its edits kept, so the user can press
                    // the button again.
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

}
