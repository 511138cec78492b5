/*
 * Works like WarnFinishTaskAction: it casts the task to FinishTaskDto and calls
 * CreateWorkOrderButtonsAction.finishJobs with the view model.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

internal class WarnFinishTaskRetryAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function1<JobTaskDto, Unit> {
    override fun invoke(it: JobTaskDto) {
        CreateWorkOrderButtonsAction.finishJobs(viewModel, it as FinishTaskDto)
    }
}
