/*
 * Button callback that shows the progress loader and asks the repository to restart the jobs of
 * the chosen task, with success and failure handlers bound to the view model.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto
import com.selvelix.erp.bean.dto.sprayflow.RestartTaskDto

internal class AlertTaskAction(
    private val viewModel: SprayShopDetailViewModel,
    private val order: FlowWorkOrderDto,
) : Function1<JobTaskDto, Unit> {
    override fun invoke(it: JobTaskDto) {
        viewModel.showProgressLoading()
        // Only a RestartTaskDto is accepted here; any other JobTaskDto makes the cast throw.
        viewModel.flowRepository.restartJobs(
            (it as RestartTaskDto).jobs,
            AlertTaskRestartSuccess(viewModel, order),
            AlertTaskRestartFailure(viewModel)
        )
    }
}
