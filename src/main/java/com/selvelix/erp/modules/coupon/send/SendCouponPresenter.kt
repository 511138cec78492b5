/*
 * Makes the network calls for the send-coupon screen through an ApiService from NetworkManager,
 * and RxHelper applies schedulers to each call. send wraps the request in a BaseRequest and
 * reports back to the attached fragment: it calls sendSuccess on success and hides the loading
 * indicator on failure. getExpireType fetches the EXPTYPE lookup list.
 */
package com.selvelix.erp.modules.coupon.send

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.request.SendCouponRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager
import java.util.ArrayList

class SendCouponPresenter:BasePresenter<SendCouponFragment>() {

    fun getExpireType() {
        NetworkManager.create(ApiService::class.java)
            .commonLookup("EXPTYPE")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>() {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                 super.onSuccess(data)
                }
            })
    }

    fun send(request:SendCouponRequest){
        NetworkManager.create(ApiService::class.java)
            .sendCoupon(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: ArrayList<Any>?) {
                 super.onSuccess(data)
                 // mIView is nullable, so when no view is attached the callback is skipped instead
                 // of touching a missing fragment.
                 mIView?.run {
                     sendSuccess()
                 }
                }

                override fun onFailure(code: String?, mes: String?) {
                    super.onFailure(code, mes)
                    // On failure only the loading indicator is hidden; the screen stays open with
                    // its inputs, so the user can tap send again.
                    mIView?.run {
                        hideProgressLoading()
                    }
                }
            })
    }
}
