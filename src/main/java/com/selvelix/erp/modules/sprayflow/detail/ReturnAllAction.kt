/*
 * Shows the progress loader and sends the task, cast to FinishTaskDto, for internal return;
 * success closes the page and failure hides the loader.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

internal class ReturnAllAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function1<JobTaskDto, Unit> {
    override fun invoke(it: JobTaskDto) {
        viewModel.showProgressLoading()
        viewModel.flowRepository.internalReturnJobs(
            it as FinishTaskDto,
            ReturnAllFinishAction(viewModel),
            ReturnAllErrorAction(viewModel)
        )
    }
}
