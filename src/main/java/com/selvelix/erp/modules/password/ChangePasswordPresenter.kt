/*
 * Validates the change-password form for ChangePasswordActivity and sends the matching request
 * through ApiService. Each entry point checks its fields in a fixed order and stops at the first
 * problem with a toast. Only after every check passes does it show the progress indicator and
 * subscribe with RxHelper's schedulers. The observer forwards success, or the server message on
 * failure, to the view. mIView is null-checked at every call, so callbacks that arrive with no
 * view attached do nothing.
 */
package com.selvelix.erp.modules.password

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.request.ChangePasswordRequest
import com.selvelix.erp.bean.request.SsoCellphonePasswordDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class ChangePasswordPresenter : BasePresenter<ChangePasswordActivity>() {

    /**
     * Checks run as old, new, confirm, then equality. With old "a", new "b1" and confirm "b2", the
     * user sees only the inconsistency toast and no request is sent.
     */
    fun submitPassword(oldStr: String?, newStr: String?, confirmStr: String?) {
        if (oldStr.isNullOrEmpty()) {
            ToastUtils.showToast("请输入旧密码")
            return
        }
        if (newStr.isNullOrEmpty()) {
            ToastUtils.showToast("请输入新密码")
            return
        }
        if (confirmStr.isNullOrEmpty()) {
            ToastUtils.showToast("请输入确认密码")
            return
        }
        if (confirmStr != newStr) {
            ToastUtils.showToast(ResUtils.getString(R.string.password_inconsistant))
            return
        }
        // Loading starts only after every check has passed, so an early return never leaves the
        // indicator showing.
        mIView?.showProgressLoading()
        val changePasswordRequest =
            ChangePasswordRequest(oldStr, newStr, confirmStr)
        NetworkManager.create(ApiService::class.java)
            .changePassword(BaseRequest(changePasswordRequest))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.submitSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.submitFail(message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * The phone number and code are passed on as given. Only the two password fields are
     * validated.
     */
    fun changePasswordByCellPhone(newPassword: String?, confirmPassword: String?, cellPhone: String?, verifyCode: String?) {
        if (newPassword.isNullOrEmpty()) {
            ToastUtils.showToast("请输入新密码")
            return
        }
        if (confirmPassword.isNullOrEmpty()) {
            ToastUtils.showToast("请输入确认密码")
            return
        }
        if (confirmPassword != newPassword) {
            ToastUtils.showToast(ResUtils.getString(R.string.password_inconsistant))
            return
        }

        // This DTO carries no confirmation field. Its fields are set one by one.
        val ssoCellphonePasswordDto = SsoCellphonePasswordDto()
        ssoCellphonePasswordDto.newPassword = newPassword
        ssoCellphonePasswordDto.cellphone = cellPhone
        ssoCellphonePasswordDto.verifyCode = verifyCode

        mIView?.showProgressLoading()
        NetworkManager
            .create(ApiService::class.java)
            .changePasswordByCellPhone(BaseRequest(ssoCellphonePasswordDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object: BaseObserver<Any>(mRxManager) {
                override fun onSuccess(response: BaseReponse<Any>?) {
                    super.onSuccess(response)
                    mIView?.submitSuccess()
                    mIView?.hideProgressLoading()
                }

                // The message may be null, in which case submitFail shows its default text.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.submitFail(message)
                    mIView?.hideProgressLoading()
                }
            })

    }

}
