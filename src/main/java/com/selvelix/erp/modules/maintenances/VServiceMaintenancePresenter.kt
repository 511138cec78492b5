/*
 * Presenter for VServiceMaintenanceFragment that loads working teams for a branch and looks up a
 * vehicle model code from surface data. Team requests go straight to ApiService. Surface lookups
 * go through an ErpCommonRepository, which onStart hands mRxManager.
 */
package com.selvelix.erp.modules.maintenances

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.data.ErpCommonRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager

class VServiceMaintenancePresenter : BasePresenter<VServiceMaintenanceFragment>() {

    private val commonRepository = ErpCommonRepository()

    override fun onStart() {
        super.onStart()
        commonRepository.inject(mRxManager)
    }
    /**
     * Example: branchId 0 with a stored user branch id 5 requests team list [5]. branchId 7
     * requests [7].
     */
    fun getWorkingTeam(branchId: Long?) {
        val id = if (branchId == null || branchId == 0L) {
            UserManager.getInstance()?.userBean?.branch?.id
        } else {
            branchId
        }
        // A branchId of null or 0 sends the request with the fallback id from above.
        id?.let { itt ->
            if (itt != 0L || branchId == null) {
                // Reached when the id is non-zero, or when branchId was null even though the
                // fallback is 0. branchId 0 with a fallback of 0 sends nothing, and so does a null
                // fallback.
                NetworkManager.create(ApiService::class.java)
                    .getWorkingTeam(listOf(itt))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<WorkingTeamDto>(mRxManager) {
                        override fun onSuccess(data: ArrayList<WorkingTeamDto>?) {
                            super.onSuccess(data)
                            // An empty or null result leaves the view untouched.
                            if (!data.isNullOrEmpty()) {
                                mIView?.getWorkingTeamSuccess(data)
                            }
                        }
                    })
            }
        }
    }

    // 获取车辆面型类型
    fun surfaces(surfaceType: String, branch: String?, model: String?, onSuccess: (String)->Unit) {
        // The loader is hidden in both the success and error callbacks, so it never stays visible.
        mIView?.showProgressLoading()
        commonRepository.surfaces(
            surfaceType, branch, model, "", {
                mIView?.hideProgressLoading()
                // Only the first surface's vehicle code is used. If it is missing, onSuccess is
                // not called, although the loader is still hidden.
                val vehicleModelCode = it.firstOrNull()?.vehicle?.code
                vehicleModelCode?.let { code ->
                    onSuccess(code)
                }
            },
            { msg, code ->
                mIView?.hideProgressLoading()
            }
        )
    }
}
