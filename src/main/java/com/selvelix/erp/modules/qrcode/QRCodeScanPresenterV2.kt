/*
 * Checks a scanned work-order id in two chained requests and reports the result to
 * QRCodeScanV2Activity. getWorkerService loads the work order and rejects it when its status code
 * is "D" or it has no service id. Otherwise it passes the service id to getService, which accepts
 * the service only when its status is PAID. The view then gets getServiceSuccess when only the
 * plain enospray work order is set, or moreThanWorkOrderAlert when it is not. Every rejection and
 * network failure goes through getServiceFail.
 */
package com.selvelix.erp.modules.qrcode

import com.selvelix.erp.ApiService
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.ServiceStatus
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager
import okhttp3.internal.toLongOrDefault

class QRCodeScanPresenterV2: BasePresenter<QRCodeScanV2Activity>() {

    fun getWorkerService(workServiceId:String){
        mIView?.showProgressLoading()
        // An id that does not parse as a number becomes 0 and is still sent.
        NetworkManager.create(ApiService::class.java).getWorkOrder(workServiceId.toLongOrDefault(0)).compose(
            RxHelper.applySchedulers()).subscribe(object : BaseObserver<WorkOrderDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<WorkOrderDto>?) {
                super.onSuccess(data)
                // This is set only when the response has a first element. If it is still null
                // afterwards, the list was empty or null, and the failure is reported with an
                // empty message.
                var unit : Unit?=null
                data?.getOrNull(0)?.let {
                    if (it.serviceStatus?.code =="D"){
                        getServiceFail("无效工单")
                    }else if (it.serviceId.isNullOrZero()){
                        getServiceFail("无效工单")
                    }else{
                        getService(it.serviceId!!)
                    }
                    unit = Unit
                }
                if (unit == null)getServiceFail("")
            }
            override fun onFailure(code: String?, message: String?) {
                getServiceFail(message)
            }
        })
    }
    private fun getService(serviceId:Long){
        NetworkManager.create(ApiService::class.java).getOrder(serviceId.toString()).compose(
            RxHelper.applySchedulers()).subscribe(object : BaseObserver<ServiceDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<ServiceDto>?) {
                super.onSuccess(data)

                // This stays null when the list is empty, or when mIView is null in the PAID
                // branch. Both cases end in the failure call below.
                var unit:Unit? = null
                data?.getOrNull(0)?.let {
                    if (it.status?.code == ServiceStatus.PAID.code){
                        // only a plain enospray work order, no spot or cover work order
                        val hasWorkOrder = !it.enosprayWorkOrder?.id.isNullOrZero()
                        val noSpotWorkOrder = it.enospraySpotWorkOrder?.id.isNullOrZero()
                        val noCoverWorkOrder = it.enosprayCoverWorkOrder?.id.isNullOrZero()
                        // The success callback needs all three checks to pass. Any other
                        // combination under PAID status sends the service to the alert instead.
                        if (hasWorkOrder.and(noSpotWorkOrder).and(noCoverWorkOrder)){
                            mIView?.let { view ->
                                view.getServiceSuccess(it)
                                unit = Unit
                            }
                        }else{
                            mIView?.let { view ->
                                view.moreThanWorkOrderAlert(it)
                                unit = Unit
                            }
                        }
                    }else{
                        getServiceFail("无效工单")
                        unit = Unit
                    }
                }
                if (unit == null){
                    getServiceFail("无效工单")
                }
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                getServiceFail(message)
            }
        })
    }
    /**
     * Reports the message first and then hides the progress loading started in getWorkerService.
     */
    private fun getServiceFail(faileMessage:String?){
        mIView?.analysisFail(faileMessage)
        mIView?.hideProgressLoading()
    }

}
