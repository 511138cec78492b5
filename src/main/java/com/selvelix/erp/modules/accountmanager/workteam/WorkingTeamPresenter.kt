/*
 * Deletes one working team by id through ApiService on RxHelper's schedulers, with a loading
 * indicator while the request runs. On success it toasts and calls the fragment's clickRefresh. On
 * failure it only hides the indicator after BaseObserver's own handling.
 */
package com.selvelix.erp.modules.accountmanager.workteam

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.http.NetworkManager

class WorkingTeamPresenter : BasePresenter<WorkingTeamFragment>() {

    fun deleteWorkingTeam(workingTeamId: Long) {
        // An id of 0 returns before showProgressLoading, so no indicator is left showing.
        if(workingTeamId == 0L){
            return
        }
        mIView?.showProgressLoading()
        val api: ApiService =
            NetworkManager.create(ApiService::class.java)
        api.deleteWorkingTeam(workingTeamId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    ToastUtils.showToast(ResUtils.getString(R.string.delete_success))
                    mIView?.clickRefresh()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }

            })
    }
}
