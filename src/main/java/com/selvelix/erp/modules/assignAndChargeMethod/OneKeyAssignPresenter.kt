/*
 * Presenter that makes three network requests and passes their results on to the attached view.
 * Each request builds the ApiService from NetworkManager, applies RxHelper's schedulers and
 * subscribes with a BaseObserver bound to mRxManager. Working-team results reach the view only
 * when the list is non-empty. Charge methods go to the UserManager singleton rather than to the
 * view. The order request only shows and hides the progress loader, and the calls need no
 * particular order.
 */
package com.selvelix.erp.modules.assignAndChargeMethod

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager

class OneKeyAssignPresenter : BasePresenter<OneKeyAssginActivity>() {

    fun getWorkingTeam(branchId: Long?) {
        // A null or 0 branch id falls back to the logged-in user's branch; for example,
        // getWorkingTeam(0) with a user branch of 12 requests teams for [12].
        val effectiveBranchId = if (branchId == null || branchId == 0L) {
            UserManager.getInstance()?.userBean?.branch?.id
        } else {
            branchId
        }
        // If the fallback is also null or 0, no request is sent and the view is never called.
        if (effectiveBranchId != null && effectiveBranchId != 0L) {
            NetworkManager.create(ApiService::class.java)
                .getWorkingTeam(listOf(effectiveBranchId))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<WorkingTeamDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<WorkingTeamDto>?) {
                        super.onSuccess(data)
                        // A null or empty result does not notify the view, so it keeps whatever it
                        // showed before.
                        if (!data.isNullOrEmpty()) {
                            mIView?.getWorkingTeamSuccess(data)
                        }
                    }

                })
        }
    }

    fun getChargeMehodList() {
        // The map stays empty, so the list is requested with no filter parameters.
        val params = mutableMapOf<String, String>()
        NetworkManager.create(ApiService::class.java)
            .lookupChargeMehtodList(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ChargeMethod>(mRxManager) {
                override fun onSuccess(data: ArrayList<ChargeMethod>?) {
                    super.onSuccess(data)
                    // Whatever the request returns is assigned, so a null result replaces any
                    // earlier stored list.
                    UserManager.getInstance().chargeMethod = data
                }
            })
    }

    fun service(serviceId: Long) {
        // An id of 0 means there is no order, so the method returns before the loader appears.
        if (serviceId == 0L) {
            return
        }
        mIView?.showProgressLoading()
        val nwManager = NetworkManager.create(ApiService::class.java)
        val observe = nwManager.getOrder(serviceId.toString())
            .compose(RxHelper.applySchedulers())

        // Success and failure both hide the loader so it cannot stay on screen; the returned
        // orders are not used here.
        observe.subscribe(object : BaseObserver<ServiceDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<ServiceDto>?) {
                super.onSuccess(data)
                mIView?.hideProgressLoading()
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                mIView?.hideProgressLoading()
            }

        })
    }

}
