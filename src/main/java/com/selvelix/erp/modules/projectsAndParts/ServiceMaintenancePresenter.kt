/*
 * Loads the lookup data for ServiceMaintenanceFragment: working teams for a branch, vehicle specs
 * decoded from a VIN, paint types, and generic lookups by path. Each method builds one ApiService
 * call through NetworkManager, applies RxHelper.applySchedulers and subscribes with a BaseObserver
 * tied to mRxManager. The result then goes to a matching callback on mIView. The methods keep no
 * state of their own and can be called in any order; only the VIN decode shows and hides the
 * progress loader.
 */
package com.selvelix.erp.modules.projectsAndParts

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MingjueVehicleDto
import com.selvelix.erp.bean.dto.PaintTypeDto
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class ServiceMaintenancePresenter: BasePresenter<ServiceMaintenanceFragment>() {

    fun getWorkingTeam(branchId: Long?) {
        // Resolves the branch to query. A branchId of 7 queries [7]; a branchId of 0 or null falls
        // back to the current user's branch. If the user has no branch, mbId is null and nothing
        // is sent.
        val mbId = if (branchId == null || branchId == 0L) UserManager.getInstance()?.userBean?.branch?.id else branchId
        if (mbId != null) {
            // A branchId of null or 0 sends the request with the fallback id from above.
            if (mbId != 0L || branchId == null) {
               NetworkManager.create(ApiService::class.java)
                    .getWorkingTeam(listOf(mbId))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(
                        object : BaseObserver<WorkingTeamDto>(mRxManager) {

                            override fun onSuccess(data: ArrayList<WorkingTeamDto>?) {
                                super.onSuccess(data)
                                // A null or empty list leaves the view untouched, so it keeps
                                // whatever teams it showed before.
                                if (data.isNullOrEmpty())
                                    return
                                mIView?.getWorkingTeamSuccess(data)
                            }
                        })
            }
        }
    }

    // 解析车架号
    fun analysisVinForModel(vin: String) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .mingjueVehicleSpec(vin)
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<MingjueVehicleDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<MingjueVehicleDto>?) {
                        super.onSuccess(data)
                        // An empty result notifies nothing but still hides the loader; a failure
                        // instead reports null, so the view can react to a missing match.
                        if (!data.isNullOrEmpty()) {
                            mIView?.analysisVinSuccess(data?.getOrNull(0))
                        }
                        mIView?.hideProgressLoading()
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        mIView?.analysisVinSuccess(null)
                        mIView?.hideProgressLoading()
                    }
                })
    }

    fun getPaintTypeList() {
        NetworkManager.create(ApiService::class.java)
            .getPaintTypeList()
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<PaintTypeDto>(mRxManager) {

                    override fun onSuccess(data: ArrayList<PaintTypeDto>?) {
                        super.onSuccess(data)
                        mIView?.getPaintTypeListSuccess(data)
                    }
                })

    }

    fun lookup(path: String) {
        NetworkManager.create(ApiService::class.java)
            .commonLookup(path)
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<CommonTypeBean>(mRxManager) {

                    override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                        super.onSuccess(data)
                        // Echoes path back so the view can tell which lookup this list answers
                        // when several are in flight.
                        mIView?.lookupSuccess(data, path)
                    }
                })
    }
}
