/*
 * Loads the signed-in user for the splash screen and stores it in UserManager. getUserInfo fetches
 * the user, and when the returned flag asks for it, getMicroSprayUser fetches a second record
 * before the view hears of success. Only a missing user or a failed first request leads to
 * getUserInfoFail. The second request ends in getUserInfoSuccess whether it succeeds or fails.
 */
package com.selvelix.erp.modules.splash

import com.selvelix.erp.ApiService
import com.selvelix.erp.EnoucenterApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.enoucenter.MicroSprayUserDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager

class SplashPresenter : BasePresenter<SplashActivity>() {
    fun getUserInfo() {
        NetworkManager.create(ApiService::class.java).user()
            .compose(RxHelper.applySchedulers(mIView))
            .subscribe(object : BaseObserver<UserDto>(mRxManager){
                override fun onSuccess(list: ArrayList<UserDto>?) {
                    super.onSuccess(list)

                    // A null or empty list is treated as a failure, the same as a request error.
                    val userDto = list?.firstOrNull()
                    if (userDto == null) {
                        mIView?.getUserInfoFail()
                        return
                    }

                    UserManager.getInstance().userBean = userDto
                    // A null flag counts as false, so in that case success is reported at once.
                    if (userDto.isNeedGetMicroUser == true) {
                        getMicroSprayUser()
                    } else {
                        mIView?.getUserInfoSuccess()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.getUserInfoFail(code)
                }
            })
    }

    fun getMicroSprayUser() {
        NetworkManager.create(EnoucenterApiService::class.java).getCenterSprayUser()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MicroSprayUserDto>(mRxManager) {
                override fun onSuccess(list: ArrayList<MicroSprayUserDto>?) {
                    super.onSuccess(list)

                    // A null or empty list leaves this null, and the assignment below then
                    // overwrites any earlier value in UserManager.
                    var microSprayUserDto: MicroSprayUserDto? = null
                    list?.apply {
                        microSprayUserDto = firstOrNull()
                    }

                    UserManager.getInstance().apply {
                        this.microSprayUserDto = microSprayUserDto
                    }

                    mIView?.getUserInfoSuccess()
                }

                // A failed lookup still lets the user in, and the stored value is left as it was.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)

                    mIView?.getUserInfoSuccess()
                }
            })
    }

}
