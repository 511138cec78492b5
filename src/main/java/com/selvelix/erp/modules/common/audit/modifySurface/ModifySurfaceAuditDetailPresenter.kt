/*
 * Sends the network calls behind the surface-modification audit screen: it loads one work order,
 * approves its application or rejects it. Each method skips a null or zero id and shows the view's
 * loading indicator. It then creates ApiService through NetworkManager, applies RxHelper's
 * schedulers and subscribes with a BaseObserver bound to mRxManager. Results reach the fragment
 * through mIView. A loaded work order goes to getAuditDetailSuccess, and a successful approval or
 * rejection calls operationSuccess. Both success and failure hide the indicator, and the null-safe
 * mIView calls do nothing once no view is attached.
 */
package com.selvelix.erp.modules.common.audit.modifySurface

import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class ModifySurfaceAuditDetailPresenter: BasePresenter<ModifySurfaceAuditDetailFragment>(){
    fun getWorkOrder(workOrderId: Long?){
        // This guard runs before showProgressLoading, so a missing id never leaves the indicator
        // showing; the workOrderId!! below depends on it having rejected null.
        if (workOrderId.isNullOrZero()) return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getWorkOrder(workOrderId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<WorkOrderDto>(mRxManager){
                override fun onSuccess(data: ArrayList<WorkOrderDto>?) {
                    super.onSuccess(data)
                    // Only the first element of the response list is used. A null or empty list is
                    // sent to onFailure with empty code and message, as if the request had failed.
                    data?.getOrNull(0)?.let {
                        mIView?.getAuditDetailSuccess(it)
                    } ?: run {
                        onFailure("","")
                    }
                    // The indicator is hidden only after the view has received the work order, so
                    // it stays visible while the list is being filled.
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun auditModifySurfaceWorkOrderApplication(workOrderId: Long?){
        if (workOrderId.isNullOrZero()) return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .auditModifySurfaceWorkOrderApplication(workOrderId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager){
                // The response body is ignored. Success only hides the indicator and tells the
                // view the approval went through.
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.operationSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    fun rejectModifySurfaceApplication(workOrderId: Long?){
        if (workOrderId.isNullOrZero()) return
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .rejectModifySurfaceApplication(workOrderId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager){
                // This mirrors the approval path: the response body is ignored, and the view is
                // told the rejection succeeded after the indicator is hidden.
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.operationSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
