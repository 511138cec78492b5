/*
 * Validates feedback text and submits it. Null or empty input gets a toast and no request.
 * Otherwise it shows loading and builds a CreateFeedbackRequest with the text, today's date and a
 * blank title. It wraps that in a BaseRequest and sends it. Both outcomes hide the loading
 * indicator, but only success calls back into SuggestionActivity.
 */
package com.selvelix.erp.modules.suggestions

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CreateFeedbackRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import java.util.Date

/**
 * 建议
 */
class SuggestionPresenter : BasePresenter<SuggestionActivity>() {

    fun toAdvice(advice: String?) {
        // isNullOrEmpty does not trim, so whitespace-only input such as "   " passes and is sent.
        if (advice.isNullOrEmpty()) {
            ToastUtils.showToast("内容不可为空")
            return
        }
        mIView?.showProgressLoading()
        val apiService = NetworkManager.create(
            ApiService::class.java
        )
        val params = CreateFeedbackRequest()
        params.content = advice
        // The device's current date is formatted as a four-digit year, month and day joined by
        // hyphens.
        params.feedbackDate = DatesUtils.formatDate(Date(), "yyyy-MM-dd")
        // The title is always sent as an empty string, since the screen collects only content.
        params.title = ""
        val baseRequest = BaseRequest(params)
        val observable =
            apiService.submitFeedback(baseRequest).compose<BaseReponse<Any>>(RxHelper.applySchedulers())
        observable.subscribe(object :
            BaseObserver<Any>(mRxManager) {
            override fun onSuccess(data: ArrayList<Any>?) {
                super.onSuccess(data)
                // Loading is hidden before adviceSuccess clears the field.
                mIView?.hideProgressLoading()
                mIView?.adviceSuccess()
            }

            // On failure only the loading is hidden. The typed text stays in the field so the user
            // can submit again.
            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                mIView?.hideProgressLoading()
            }
        })
    }
}
