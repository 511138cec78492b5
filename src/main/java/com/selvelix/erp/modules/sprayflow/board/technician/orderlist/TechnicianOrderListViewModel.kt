/*
 * Backs a technician's work-order list, whose rows come from the request built in getObservable.
 * Each flow action (process query, job query, start, restart, internal return) shows the progress
 * loader and delegates to SprayFlowUseCase. Its callback then hides the loader and pushes the
 * result into uiState. The use case gets this view model's rxManager in init, so it is wired
 * before any action can run.
 */
package com.selvelix.erp.modules.sprayflow.board.technician.orderlist

import com.selvelix.erp.FlowApiService
import com.selvelix.erp.base.BaseRecyclerViewModel
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUseCase
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

class TechnicianOrderListViewModel(
    private val sprayFlowUseCase: SprayFlowUseCase = SprayFlowUseCase()
) : BaseRecyclerViewModel<FlowWorkOrderDto>() {

    /**
     * Filter sent as the "type" query parameter. It is read each time getObservable builds a
     * request, so set it before the list loads.
     */
    var type: String? = null

    val uiState: SingleLiveEvent<SprayFlowUiState> = SingleLiveEvent()

    init {
        sprayFlowUseCase.inject(rxManager)
    }

    /**
     * Every action result reaches observers through this one method, always after the loader has
     * been hidden.
     */
    fun onSprayFlowStateChanged(state: SprayFlowUiState) {
        uiState.value = state
    }

    fun queryProcesss(order: FlowWorkOrderDto) {
        showProgressLoading()
        sprayFlowUseCase.queryProcess(order.id) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun queryJobs(orderId: Long?, process: ProcessDto) {
        showProgressLoading()
        sprayFlowUseCase.queryJobs(orderId, process) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        sprayFlowUseCase.startJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun restartJob(jobs: List<ServiceFlowProcessDto>) {
        showProgressLoading()
        sprayFlowUseCase.restartJobs(jobs) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        showProgressLoading()
        sprayFlowUseCase.internalReturnJob(jobs, info) {
            hideProgressLoading()
            onSprayFlowStateChanged(it)
        }
    }

    override fun getObservable(): Observable<BaseReponse<FlowWorkOrderDto>> {
        // Starts from the map given by applyMap and adds the type filter on top of it before the
        // list request is created.
        return NetworkManager.create(FlowApiService::class.java).queryMyWorkOrders(applyMap().apply {
            // A null type is sent as an empty string, so the "type" key is always present in the
            // request map.
            put("type", type ?: "")
        })
    }
}
