/*
 * Marks all audit messages of the logged-in user as read. On success it hides the loader and hands
 * control back to CooperationFragment.
 */
package com.selvelix.erp.modules.cooperation

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class CooperationPresenter :BasePresenter<CooperationFragment>(){
    /**
     * 消息标记已读
     */
    fun markUserAudiatll() {
        // With no logged-in user id, no request is sent and the loader is never shown. The id is
        // sent as a string.
        UserManager.getInstance().userBean?.id?.let { id ->
            mIView?.showProgressLoading()
            NetworkManager.create(ApiService::class.java)
                .markUserAuditall("$id")
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager){
                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)
                        mIView?.hideProgressLoading()
                        // The loader is hidden before the fragment's success handler runs, which
                        // posts an event and refreshes the current page.
                        mIView?.markUserAudiatllSuccess()
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        mIView?.hideProgressLoading()
                    }
                })
        }
    }
}
