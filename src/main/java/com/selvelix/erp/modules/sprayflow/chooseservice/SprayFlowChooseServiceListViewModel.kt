/*
 * Drives the service-choice screen of the spray flow. queryOrders searches work orders by car
 * number, order number and VIN, and the other methods move a chosen order through process lookup,
 * job lookup, start, restart and internal return. Each call shows the progress loader and forwards
 * to SprayFlowUseCase. Its callback hides the loader before pushing the result into uiState, the
 * only output the screen observes.
 */
package com.selvelix.erp.modules.sprayflow.chooseservice

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUseCase

class SprayFlowChooseServiceListViewModel(
    private val flowUseCase: SprayFlowUseCase = SprayFlowUseCase()
) : BaseViewModel<ErpRepository>() {

    /**
     * These are the search criteria for queryOrders and must be set before it is called. Any left
     * null are passed to the use case as null.
     */
    var carNumber: String? = null
    var orderNumber: String? = null
    var vin: String? = null

    val uiState = SingleLiveEvent<SprayFlowUiState>()

    fun onSprayFlowStateChanged(newUiState: SprayFlowUiState) {
        uiState.value = newUiState
    }

    fun queryOrders() {
        showProgressLoading()
        flowUseCase.queryOrders(carNumber, orderNumber, vin) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun queryProcess(workOrder: FlowWorkOrderDto) {
        showProgressLoading()
        flowUseCase.queryProcess(workOrder.id) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    /**
     * Only the order id is passed here, and it may be null. The use case receives it unchanged.
     */
    fun queryJobs(workOrder: Long?, processDto: ProcessDto) {
        showProgressLoading()
        flowUseCase.queryJobs(workOrder, processDto) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        flowUseCase.startJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        flowUseCase.restartJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info:FinishTaskBackParamsDto) {
        showProgressLoading()
        flowUseCase.internalReturnJob(jobs, info) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }
}
