/*
 * On a failed warning query both error strings are ignored; a common dialog still asks to confirm
 * finishing, and its next step submits the original request.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto

/**
 * 获取预警信息失败时
 */
internal class WarnsLoadFailedCallback(
    private val viewModel: SprayShopDetailViewModel,
    private val request: FinishTaskDto
) : (String?, String?) -> Unit {

    override fun invoke(p1: String?, p2: String?) {
        val task = viewModel.createCommonDialogTask("是否结束施工？").apply {
            nextCallback = FinishTaskNextCallback(viewModel)
        }
        task.arguments = request
        viewModel.onButtonTaskChanged(task)
    }
}
