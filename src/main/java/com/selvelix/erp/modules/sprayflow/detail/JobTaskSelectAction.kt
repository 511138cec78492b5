/*
 * Stores the picked task as the arguments of the wrapped return task, then hands that task to the
 * view model.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

internal class JobTaskSelectAction(
    private val viewModel: SprayShopDetailViewModel,
    private val returnTask: SprayShopServiceButtonTask<Any>,
) : Function1<JobTaskDto, Unit> {
    override fun invoke(it: JobTaskDto) {
        returnTask.arguments = it
        viewModel.onButtonTaskChanged(returnTask)
    }
}
