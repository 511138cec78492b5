/*
 * Fetches a version config JSON from the server and asks MainActivity to show the update dialog
 * when the config's versionCode is higher than the installed build's.
 */
package com.selvelix.erp.modules.home

import com.selvelix.erp.ApiService
import com.selvelix.erp.BuildConfig
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.reponse.UpdateConfigDto
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.EConfigs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class MainPresenter : BasePresenter<MainActivity>() {

    companion object {
        /**
         * 版本配置文件，位于服务端的文件目录下
         */
        const val UPDATE_CONFIG_PATH = "files/app/update.json"
    }

    /**
     * 检查更新：服务端配置的版本号大于当前应用的版本号时，弹出更新对话框
     */
    fun checkUpdate() {
        // The URL is BASE_URL plus the fixed path, so the config follows whichever server the app
        // is pointed at.
        NetworkManager.create(ApiService::class.java)
            .getFile(EConfigs.BASE_URL + UPDATE_CONFIG_PATH)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : Observer<UpdateConfigDto> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so that the request is disposed together with the presenter's
                    // RxManager.
                    mRxManager.register(d)
                }

                override fun onNext(t: UpdateConfigDto) {
                    // A missing versionCode counts as 0 and never shows the dialog. For example,
                    // server 12 against build 11 shows it, while 11 against 11 does not.
                    if ((t.versionCode ?: 0) > BuildConfig.VERSION_CODE) {
                        mIView?.showUpdateDialog(t)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed check is only printed; the user sees nothing.
                    println(e.message)
                }

                override fun onComplete() {
                }
            })
    }
}
