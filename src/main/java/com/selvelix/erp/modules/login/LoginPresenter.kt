/*
 * Runs the login flow as a chain of requests: a password login or a code login, then a
 * user-profile fetch, and sometimes a spray-user fetch, before the view hears the outcome. Each
 * request is scheduled through RxHelper and observed by a BaseObserver bound to mRxManager.
 * Results reach the view only through mIView's loginSuccess and loginFail. The fetched profile and
 * the optional spray user are written to the UserManager singleton before loginSuccess, so the
 * view can read them there.
 */
package com.selvelix.erp.modules.login

import com.selvelix.erp.ApiService
import com.selvelix.erp.EnoucenterApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.enoucenter.MicroSprayUserDto
import com.selvelix.erp.bean.request.LoginRequest
import com.selvelix.erp.bean.request.WXLoginRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginPresenter : BasePresenter<LoginActivity>() {
    /**
     * A null or empty result list counts as a failed login. A non-empty list only starts
     * getUserInfo, so success still depends on the profile fetch.
     */
    fun toLogin(userName: String, password: String) {
        val request = LoginRequest(userName, password)
        NetworkManager.create(ApiService::class.java)
            .login(BaseRequest(request))
            .compose(RxHelper.applySchedulers(mIView))
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    if (!data.isNullOrEmpty()) {
                        getUserInfo()
                    } else {
                        mIView?.loginFail()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.loginFail()
                }
            })
    }

    /**
     * Only an empty or null result calls loginFail here. A failed request is left to
     * BaseObserver's default handling, because this observer has no onFailure override.
     */
    fun toWxLogin(code: String) {
        NetworkManager.create(ApiService::class.java)
            .wxLogin(BaseRequest(WXLoginRequest(code)))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)

                    if (!data.isNullOrEmpty()) {
                        // getUserInfo is started from a coroutine on the main dispatcher rather
                        // than called directly.
                        GlobalScope.launch(Dispatchers.Main) {
                            getUserInfo()
                        }
                    } else {
                        mIView?.loginFail()
                    }
                }
            })
    }

    fun getUserInfo() {
        NetworkManager.create(ApiService::class.java)
            .user()
            .compose(RxHelper.applySchedulers(mIView))
            .subscribe(object : BaseObserver<UserDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<UserDto>?) {
                    super.onSuccess(data)
                    // Only the first profile in the list is used. A null or empty list is reported
                    // as a login failure.
                    val userDto  =  data?.firstOrNull()
                    if (userDto == null) {
                        mIView?.loginFail()
                        return
                    }
                    // The user is stored before the branch, so it is already in UserManager when
                    // loginSuccess fires on either path.
                    UserManager.getInstance().userBean = userDto
                    if (userDto.isNeedGetMicroUser) {
                        getMicroSprayUser()
                    } else {
                        mIView?.loginSuccess()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // Unlike the other failure paths, this one passes the server's code to the
                    // view.
                    mIView?.loginFail(code)
                }
            })
    }

    /**
     * The view gets loginSuccess whether this request succeeds or fails. A failure leaves
     * microSprayUserDto unchanged.
     */
    fun getMicroSprayUser() {
        NetworkManager.create(EnoucenterApiService::class.java)
            .getCenterSprayUser()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MicroSprayUserDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<MicroSprayUserDto>?) {
                    super.onSuccess(data)
                    // A null or empty list stores null, which replaces any earlier spray user.
                    UserManager.getInstance().microSprayUserDto = data?.firstOrNull()
                    mIView?.loginSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.loginSuccess()
                }
            })

    }
}
