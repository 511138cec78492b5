/*
 * Turns loaded process warnings into the next finish prompt: with no warnings it posts the same
 * confirm dialog as the failure path. Otherwise it posts a CHECK_YOURSELF task showing the text
 * getWarnContentString builds, whose next step is WarnFinishTaskAction. Either way the task
 * carries the original request as its arguments.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessWarnDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.getWarnContentString

/**
 * 获取预警信息成功
 */
internal class WarnsLoadedCallback(
    private val viewModel: SprayShopDetailViewModel,
    private val request: FinishTaskDto
) : (ArrayList<ConfigProcessWarnDto>) -> Unit {

    override fun invoke(warns: ArrayList<ConfigProcessWarnDto>) {
        val task = if (warns.isEmpty()) {
            viewModel.createCommonDialogTask("是否结束施工？").apply {
                nextCallback = FinishTaskNextCallback(viewModel)
            }
        } else {
            SprayShopServiceButtonTask(
                data = warns.getWarnContentString(),
                taskType = SprayShopServiceButtonTaskType.CHECK_YOURSELF,
                nextCallback = WarnFinishTaskAction(viewModel)
            )
        }
        task.arguments = request
        viewModel.onButtonTaskChanged(task)
    }
}
