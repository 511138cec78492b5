/*
 * Casts the selected task to FinishTaskDto and passes it with the view model to
 * CreateWorkOrderButtonsAction.queryWarns.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

internal class WarnJobTaskAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function1<JobTaskDto, Unit> {
    override fun invoke(it: JobTaskDto) {
        CreateWorkOrderButtonsAction.queryWarns(viewModel, it as FinishTaskDto)
    }
}
