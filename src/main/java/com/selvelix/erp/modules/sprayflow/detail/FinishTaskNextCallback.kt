/*
 * Next step of finish dialog tasks: casts the received JobTaskDto to FinishTaskDto and submits it
 * through finishJobs.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

internal class FinishTaskNextCallback(private val viewModel: SprayShopDetailViewModel) :
    (JobTaskDto) -> Unit {
    override fun invoke(it: JobTaskDto) {
        CreateWorkOrderButtonsAction.finishJobs(viewModel, it as FinishTaskDto)
    }
}
