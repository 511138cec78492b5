/*
 * Models each screen or dialog state of the spray flow as a sealed hierarchy, so a `when` over
 * SprayFlowUiState can cover every case without an else branch; each variant carries the work
 * orders, jobs or processes its state needs.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.utils.ResUtils

sealed class SprayFlowUiState {
    /**
     * As a data object it has a single instance with a generated toString, so equality checks
     * compare against that one value.
     */
    data object IdleSprayFlowUiState : SprayFlowUiState()

    data class SprayFlowChooseVehicles(
        val group: Map<String, List<FlowWorkOrderDto>>
    ) : SprayFlowUiState()

    /**
     * Plate number, order number and VIN are each nullable, so any may be absent alongside the
     * order list.
     */
    data class SprayFlowChooseWorkOrders(
        val orders:List<FlowWorkOrderDto>,
        val plateNo:String?,
        val orderNumber:String?,
        val vin:String?
    ) : SprayFlowUiState()

    data class SprayFlowChooseJobs(
        val workOrder: FlowWorkOrderDto
    ) : SprayFlowUiState()

    data class SprayFlowCommonDialog(
        val message:String? = ResUtils.getString(R.string.spray_flow_job_error)
    ):SprayFlowUiState()

    data class SprayFlowJobDetail(
        val order: FlowWorkOrderDto
    ) : SprayFlowUiState()
    data class SprayFlowStartDialog(
        val jobs: List<ServiceFlowProcessDto>,
        val restart: Boolean  = false
    ):SprayFlowUiState()
    data class SprayFlowCheckDialog(
        val warn: String,
        val jobs: List<ServiceFlowProcessDto>
    ):SprayFlowUiState()

    data class SprayFlowInternalReturnDialog(
        val jobs:List<ServiceFlowProcessDto>,
    ):SprayFlowUiState()

    data class SprayFlowChooseProcesses(
        val process: List<ProcessDto>,
        val orderId: Long?
    ):SprayFlowUiState()

    data class SprayFlowSpecialProcessDialog(
        val message: String
    ):SprayFlowUiState()

    /**
     * This default is a fixed literal, not a string resource as in SprayFlowCommonDialog.
     */
    data class SprayFlowInternalReturnSuccess(val message: String = "內返成功"):SprayFlowUiState()
}
