/*
 * Callback that takes the chosen job and passes it, with the view model, on to queryProcess to
 * load its processes. The cast to OtherJobDto throws ClassCastException for any other JobTaskDto
 * subtype.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto

/**
 * 开启支路：选好作业后选择工序
 */
internal class JobChoiceAction(
    private val viewModel: SprayShopDetailViewModel,
) : (JobTaskDto) -> Unit {
    override fun invoke(it: JobTaskDto) {
        queryProcess(viewModel, it as OtherJobDto)
    }
}
