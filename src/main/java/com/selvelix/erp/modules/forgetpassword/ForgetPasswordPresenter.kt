/*
 * Sends the forgot-password network calls for ForgetPasswordActivity and reports each outcome back
 * through the nullable view reference. sendVerificationCode starts the view's countdown on success
 * or re-enables the send button on failure. verifyCode wraps phone and code in
 * SsoCellphonePasswordDto inside BaseRequest and shows a loading indicator that both outcomes
 * hide.
 */
package com.selvelix.erp.modules.forgetpassword

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.request.SsoCellphonePasswordDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class ForgetPasswordPresenter :BasePresenter<ForgetPasswordActivity>() {

    fun sendVerificationCode(phone: String) {
        NetworkManager.create(ApiService::class.java).sendVerificationCode(phone)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager) {
                    override fun onSuccess(response: BaseReponse<Any>?) {
                        super.onSuccess(response)
                        // The countdown starts only once the server accepts the send, not when the
                        // button is tapped.
                        mIView?.startTimer()
                    }

                    override fun onFailure(code: String?, error: String?) {
                        super.onFailure(code, error)
                        mIView?.sendVerificationCodeFail()
                    }
                })
    }

    fun verifyCode(phone: String, code: String) {
        mIView?.showProgressLoading()
        val service = NetworkManager.create(ApiService::class.java)
        val dto = SsoCellphonePasswordDto()
        dto.cellphone = phone
        dto.verifyCode = code
        service.verifyCode(BaseRequest(dto))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager) {
                    override fun onSuccess(response: BaseReponse<Any>?) {
                        super.onSuccess(response)
                        // Here code still means the typed verification code. Inside onFailure, the
                        // parameter named code shadows it and holds the error code instead. The
                        // view is told to navigate before the loading indicator is hidden.
                        mIView?.verifySuccess(phone, code)
                        mIView?.hideProgressLoading()
                    }

                    override fun onFailure(code: String?, error: String?) {
                        super.onFailure(code, error)
                        mIView?.hideProgressLoading()
                        mIView?.verifyFail()
                    }
                })
    }
}
