/*
 * Sends the account requests started from UserFragment's menus and reports the results back
 * through mIView. Each method shows the loading indicator, builds ApiService with NetworkManager,
 * applies RxHelper.applySchedulers and subscribes a BaseObserver given mRxManager. Both the
 * success and failure paths hide the indicator. Reset and unbind reload the list on success, while
 * the bind-URL request hands the URL to the fragment, which opens the bind popup.
 */
package com.selvelix.erp.modules.accountmanager.user

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.http.NetworkManager

class UserPresenter : BasePresenter<UserFragment>() {

    fun getUserWechartBindUrl(userDto: UserDto?) {

        // A null or zero id returns before the loading indicator is shown, so there is nothing to
        // hide.
        if (userDto?.id == null || userDto.id == 0L) {
            return
        }
        mIView?.showProgressLoading()

        NetworkManager.create(
            ApiService::class.java
        )
            .getUserWecharBindUrl(userDto?.id)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()

                    // The URL is the first element of the returned list. A null or empty list, or
                    // a null view, falls through to onFailure with empty code and message, which
                    // hides the indicator; the return skips that fallback once the URL has been
                    // handed over.
                    val url = data?.getOrNull(0)
                    url?.let {
                        mIView?.let { view ->
                            view.getWechatBindUrlSuccess(it, userDto)
                            return
                        }
                    }

                    onFailure("", "")
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun reset(userId: Long) {
        mIView?.showProgressLoading()

        NetworkManager.create(
            ApiService::class.java
        )
            .resetPassword(userId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()

                    // After hiding the indicator the user sees a toast and the list reloads
                    // through the fragment.
                    ToastUtils.showToast(ResUtils.getString(R.string.password_reset_success))
                    mIView?.clickRefresh()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * Same flow as reset, but the success toast uses fixed text instead of a string resource.
     */
    fun unbind(userId: Long) {
        mIView?.showProgressLoading()

        NetworkManager.create(
            ApiService::class.java
        )
            .unbindWeixin(userId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()

                    ToastUtils.showToast("解绑成功")
                    //解绑成功之后刷新
                    mIView?.clickRefresh()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
