/*
 * Builds a button task whose arguments are a finish-type FinishTaskDto and whose action,
 * ReturnAllAction, sends it to the repository, then hands the task to the view model.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskType
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto

internal class FinishAllAction(
    private val jobs: List<ServiceFlowProcessDto>,
    private val viewModel: SprayShopDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Temporary jobs are dropped, so if every job is temporary the list is empty.
        val dto = FinishTaskDto(ArrayList(jobs.filter { !it.isTemporaryJob }),
            finishType = FinishTaskType.Finish.code,
            backedAndReproduce = true)
        var task = SprayShopServiceButtonTask<Any>(null,
            SprayShopServiceButtonTaskType.INTERNAL_RETURN,
            ReturnAllAction(viewModel))
        task.arguments = dto
        viewModel.onButtonTaskChanged(task)
    }
}
