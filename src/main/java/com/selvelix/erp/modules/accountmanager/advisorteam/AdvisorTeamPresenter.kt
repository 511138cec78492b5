/*
 * Deletes one advisor team over the network while a loading indicator is shown. On success it
 * shows a toast and calls clickRefresh on the fragment so the list reloads. On failure it only
 * hides the indicator. The subscription is registered through mRxManager via BaseObserver.
 */
package com.selvelix.erp.modules.accountmanager.advisorteam

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

class AdvisorTeamPresenter : BasePresenter<AdvisorTeamFragment>() {

    fun deleteAdvisorTeam(advisorTeamId: Long) {
        // Zero is rejected before any loading indicator appears, so nothing is left to hide.
        if (advisorTeamId == 0L) return
        mIView?.showProgressLoading()
        val observable: Observable<BaseReponse<Any>> =
            NetworkManager.create(ApiService::class.java)
                .deleteAdvisorTeam(advisorTeamId)
                .compose(RxHelper.applySchedulers())
        observable.subscribe(object : BaseObserver<Any>(mRxManager) {
            override fun onSuccess(data: ArrayList<Any>?) {
                super.onSuccess(data)
                mIView?.hideProgressLoading()
                ToastUtils.showToast(ResUtils.getString(R.string.delete_success))
                // The list is reloaded only after a successful delete, so the removed team
                // disappears.
                mIView?.clickRefresh()
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                mIView?.hideProgressLoading()
            }
        })
    }
}
