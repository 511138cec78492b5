/*
 * Callback that takes the chosen process and passes it, with the view model, on to
 * queryTechnicians. The cast to OtherJobDto throws ClassCastException for any other JobTaskDto
 * subtype.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto

/**
 * 开启支路：选好工序后选择技师
 */
internal class ProcessChoiceAction(
    private val viewModel: SprayShopDetailViewModel,
) : (JobTaskDto) -> Unit {
    override fun invoke(it: JobTaskDto) {
        queryTechnicians(viewModel, it as OtherJobDto)
    }
}
