/*
 * Sends the two account requests behind the settings screen and reports each outcome to the
 * attached SettingActivity. Both requests show progress first and leave hiding it to the view's
 * success or failure callback. Each callback is made through a null-safe call, so a missing view
 * skips it.
 */
package com.selvelix.erp.modules.setting

import android.util.Log
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class SettingPresenter : BasePresenter<SettingActivity>() {
    /**
     * This uses a plain Observer on a Retrofit Response, so any HTTP reply reaches onNext and
     * counts as success, whatever its status code. Only errors raised by the call itself reach
     * onError.
     */
    fun loginOut() {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .loginOut()
            .compose(RxHelper.applySchedulers())
            .subscribe(object: Observer<Response<Any>> {
                override fun onSubscribe(d: Disposable) {
                    Log.d(TAG, "onSubscribe: ")

                }

                override fun onNext(t: Response<Any>) {
                    Log.d(TAG, "onNext: ")
                    mIView?.logoutSuccess()
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "onError: ")
                    mIView?.onFailure("退出登录失败")
                }

                override fun onComplete() {
                    Log.d(TAG, "onComplete: ")
                }
            })
    }

    fun signout() {
        // Without a cached user, nothing is sent and no progress is shown.
        val userBean = UserManager.getInstance().userBean ?: return
        val status = Status("Y")
        // The status is written onto the shared cached user object, which is then sent whole as
        // the request body.
        userBean.status = status
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .putUser(BaseRequest(userBean))
            .compose(RxHelper.applySchedulers())
            .subscribe(object: BaseObserver<Any>(mRxManager){
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.sigoutSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // Falls back to a fixed message when the server gives none.
                    mIView?.onFailure(message?:"注销失败")
                }
            })
    }

    companion object {
        private const val TAG = "SettingPresenter"
    }


}
