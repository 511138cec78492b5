/*
 * Builds an internal-return button task for the view model; at general shop inspection a
 * job-picking task is shown first, and JobTaskSelectAction later passes the picked jobs on to the
 * return task.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskType
import com.selvelix.erp.bean.dto.sprayflow.ProcessType
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto

internal class BackButtonAction(
    private val canableBackJobs: List<ServiceFlowProcessDto>,
    private val currentProcessName: String,
    private val viewModel: SprayShopDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The order's position is forced only at general shop inspection.
        val dto = FinishTaskDto(finishType = FinishTaskType.Return.code,
            forceToPositionOfWorkOrder = currentProcessName == ProcessType.GeneralShopInspect.code)

        // Returning from reception check or from waiting delivery targets general shop inspection;
        // any other process passes null.
        val toPosition = if (currentProcessName == ProcessType.ReceptionCheckAndAccept.code ||
            currentProcessName == ProcessType.DoneAndWaitingDelivered.code)
            ConfigProcessDto(processName = ProcessType.GeneralShopInspect.code)
        else null

        var task = SprayShopServiceButtonTask<Any>(toPosition,
            SprayShopServiceButtonTaskType.INTERNAL_RETURN,
            ReturnTaskAction(viewModel))

        // At general shop inspection the jobs to return are picked first, then the return task runs
        if (currentProcessName == ProcessType.GeneralShopInspect.code) {
            val chooseJobProcessTask = SprayShopServiceButtonTask<Any>(
                canableBackJobs,
                SprayShopServiceButtonTaskType.CHOOSE_JOB_PROCESS,
                JobTaskSelectAction(viewModel, task)
            )
            task = chooseJobProcessTask
        } else {
            // Without the picking step, every returnable job is sent back at once.
            dto.job.addAll(canableBackJobs)
        }

        // In the inspection case this dto goes on the picking task with an empty job list.
        task.arguments = dto
        viewModel.onButtonTaskChanged(task)
    }
}
