/*
 * Sends the old, new and confirmation passwords as one change-password request and reports the
 * outcome to InitPasswordActivity. A progress indicator is shown before the call and hidden on
 * either outcome. The view is then told to close on success, or to show the server message on
 * failure.
 */
package com.selvelix.erp.modules.initPassword

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.request.ChangePasswordRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import java.util.ArrayList

class PasswordPresenter : BasePresenter<InitPasswordActivity>() {

    fun submitPassword(oldStr: String?, newStr: String?, confirm: String?) {
        mIView?.showProgressLoading()
        val request = ChangePasswordRequest(
            oldStr,
            newStr,
            confirm
        )
        NetworkManager.create(ApiService::class.java)
            .changePassword(
                BaseRequest(
                    request
                )
            )

            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                // The response list is never read; any success counts as the password having been
                // changed.
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // mIView is null-checked at every use, so a detached view makes these
                    // calls do nothing.
                    mIView?.hideProgressLoading()
                    mIView?.submitSuccess()
                }

                // This override does not call super.onFailure, so only the view callbacks below
                // run.
                override fun onFailure(code: String?, message: String?) {
                    mIView?.hideProgressLoading()
                    mIView?.submitFail(message)
                }
            })
    }
}
