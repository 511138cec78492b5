/*
 * Turns a scanned work order number into a paid service order for QRCodeScanActivity.
 * getWorkerService shows the loader, fetches the work order and checks it, then calls getService,
 * which fetches the linked service order and accepts it only when its status is paid. Every
 * rejection or request failure ends in getServiceFail, which reports the message and hides the
 * loader. The success path hands the service order to the view.
 */
package com.selvelix.erp.modules.qrcode

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.ServiceStatus
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.lib_base.http.NetworkManager
import okhttp3.internal.toLongOrDefault

class QRCodeScanPresenter : BasePresenter<QRCodeScanActivity>() {

    /**
     * 根据扫码得到的工单号获取工单，再加载对应的服务单
     */
    fun getWorkerService(workServiceId: String) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .getWorkOrder(workServiceId.toLongOrDefault(0))
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<WorkOrderDto>(mRxManager) {
                    override fun onSuccess(data: ArrayList<WorkOrderDto>?) {
                        super.onSuccess(data)
                        data?.getOrNull(0)?.let {
                            // A work order with status code D, or with a null or zero serviceId,
                            // is rejected before the second request.
                            if (it.serviceStatus?.code == "D") {
                                getServiceFail("无效工单")
                            } else if (it.serviceId.isNullOrZero()) {
                                getServiceFail("无效工单")
                            } else {
                                // The !! holds because this branch is reached only after the
                                // isNullOrZero check on serviceId.
                                getService(it.serviceId!!)
                            }
                        } ?:
                        getServiceFail("")
                    }

                    override fun onFailure(code: String, message: String) {
                        getServiceFail(message)
                    }
                })
    }

    private fun getService(serviceId: Long) {
        NetworkManager.create(ApiService::class.java)
            .getOrder(serviceId.toString())
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<ServiceDto>(mRxManager) {

                    override fun onSuccess(data: ArrayList<ServiceDto>?) {
                        super.onSuccess(data)
                        data?.getOrNull(0)?.let {
                            // Only the first service order counts. Any status other than
                            // ServiceStatus.PAID, or an empty reply, fails with the same fixed
                            // message.
                            if (it.status?.code == ServiceStatus.PAID.code) {
                                mIView?.getServiceSuccess(it)
                            } else {
                                getServiceFail("无效工单")
                            }
                        } ?:
                        getServiceFail("无效工单")
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        getServiceFail(message)
                    }
                })
    }

    private fun getServiceFail(faileMessage: String) {
        mIView?.analysisFail(faileMessage, true)
        mIView?.hideProgressLoading()
    }
}
