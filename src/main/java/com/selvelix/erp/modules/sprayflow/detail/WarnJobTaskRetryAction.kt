/*
 * Works like WarnJobTaskAction: the task, which must be a FinishTaskDto, goes with the view model
 * to CreateWorkOrderButtonsAction.queryWarns.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

internal class WarnJobTaskRetryAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function1<JobTaskDto, Unit> {
    override fun invoke(it: JobTaskDto) {
        CreateWorkOrderButtonsAction.queryWarns(viewModel, it as FinishTaskDto)
    }
}
