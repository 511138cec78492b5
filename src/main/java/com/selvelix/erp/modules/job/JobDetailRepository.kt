/*
 * Wraps the job-detail network calls: sending a work order to the lab, fetching a cloud formula
 * for a job, and toggling a formula onto the cloud algorithmic colour panel. Each call builds a
 * request, runs it through RxHelper.applySchedulers and reports back through plain lambdas instead
 * of returned values. Every observer is created with the one shared rxManager, and close calls
 * unsubscribe on it, so the owner should close the repository once it no longer wants callbacks.
 */
package com.selvelix.erp.modules.job

import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.SprayCloudFormulaDto
import com.selvelix.erp.bean.dto.SprayLabMessageDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.request.SwitchoverGaugeDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.manager.RxManager
import java.io.Closeable

class JobDetailRepository : Closeable {
    /**
     * The single RxManager handed to every observer below.
     */
    private val rxManager = RxManager()

    /**
     * 获取复色配方
     * @param workerOrderId 工单id
     */
    fun toCreateCloudFormulaRequest(
        workerOrderId: Long?,
        onStart: () -> Unit,
        onSuccess: (SprayCloudFormulaDto?) -> Unit,
        onFailure: () -> Unit
    ) {
        // A null work-order id makes the call a no-op: neither onStart nor either result callback
        // runs, so a caller waiting on them never hears back.
        workerOrderId?.let {
            val sendInfo = SprayLabMessageDto()
            sendInfo.workOrder = WorkOrderDto(it)
            // Setting cloudType is the only difference from toCreateAlgorithmRequest, which does
            // not set it.
            sendInfo.cloudType = true
            // onStart fires only after the id check passes, just before the request is made.
            onStart.invoke()
            NetworkManager.create(ApiService::class.java)
                .sendWorkOrderToLabor(BaseRequest(sendInfo))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any?>(rxManager) {
                    override fun onSuccess(data: ArrayList<Any?>?) {
                        super.onSuccess(data)
                        // The reply list is ignored and onSuccess always receives null, so callers
                        // cannot read a formula from this call.
                        onSuccess.invoke(null)
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        onFailure.invoke()
                    }
                })
        }
    }

    /**
     * 获取单色配方
     * @param workerOrderId 工单id
     */
    fun toCreateAlgorithmRequest(
        workerOrderId: Long?,
        onStart: () -> Unit,
        onSuccess: (SprayCloudFormulaDto?) -> Unit,
        onFailure: () -> Unit
    ) {
        // Same null-id rule as toCreateCloudFormulaRequest: nothing runs and no callback fires.
        workerOrderId?.let {
            val sendInfo = SprayLabMessageDto()
            sendInfo.workOrder = WorkOrderDto(it)
            onStart.invoke()
            NetworkManager.create(ApiService::class.java)
                .sendWorkOrderToLabor(BaseRequest(sendInfo))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any?>(rxManager) {
                    override fun onSuccess(data: ArrayList<Any?>?) {
                        super.onSuccess(data)
                        onSuccess.invoke(null)
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        onFailure.invoke()
                    }
                })
        }
    }

    /**
     * 获取指定jobId的配方详情[复色]
     * @param workerOrderId id
     * @param jobId jobId
     */
    fun getCloudFormulaDetail(
        workerOrderId: Long, jobId: String?,
        onSuccess: (SprayCloudFormulaDto) -> Unit,
        onFailure: () -> Unit
    ) {
        NetworkManager.create(ApiService::class.java)
            .getCloudFormula(workerOrderId, jobId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SprayCloudFormulaDto?>(rxManager) {
                override fun onSuccess(data: ArrayList<SprayCloudFormulaDto?>?) {
                    super.onSuccess(data)
                    // Only the first element is used. A null list, an empty list or a null first
                    // element is reported through onFailure, so onSuccess always gets a non-null
                    // DTO.
                    val detail = data?.firstOrNull()
                    if (detail != null) {
                        onSuccess.invoke(detail)
                    } else {
                        onFailure.invoke()
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke()
                }
            })
    }

    /**
     * 单击将配方转到配色机[算法]
     * @param workerOrderId
     * @param colorPanelDto
     * @param onSuccess
     * @param onFailure
     */
    fun toggleCloudAlgorithmicColorPanel(
        workerOrderId: Long, colorPanelDto: ColorPanelDto,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // jobId and token are copied from the chosen panel entry, while the work-order id is
        // supplied separately.
        val request = SwitchoverGaugeDto()
        request.jobId = colorPanelDto.jobId
        request.token = colorPanelDto.token
        request.workOrderId = workerOrderId
        NetworkManager.create(ApiService::class.java)
            .toggleCloudAlgorithmicColorPanel(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(rxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    onSuccess.invoke()
                }

                // Unlike the other observers in this class, this override does not call
                // super.onFailure before invoking the callback.
                override fun onFailure(code: String?, message: String?) {
                    onFailure.invoke()
                }
            })
    }

    /**
     * Calls unsubscribe on the shared rxManager that every request above was subscribed with.
     */
    override fun close() {
        rxManager.unsubscribe()
    }
}
