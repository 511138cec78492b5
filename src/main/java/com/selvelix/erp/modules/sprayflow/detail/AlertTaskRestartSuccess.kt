/*
 * Success callback: the order it receives is ignored, and the detail reloads the order given at
 * construction after setting closeDialog.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto

/**
 * 重新开始施工成功：关闭弹窗并重新加载工单详情（加载完成时隐藏 Loading）
 */
internal class AlertTaskRestartSuccess(
    private val viewModel: SprayShopDetailViewModel,
    private val order: FlowWorkOrderDto
) : (FlowWorkOrderDto) -> Unit {
    override fun invoke(it: FlowWorkOrderDto) {
        viewModel.closeDialog.value = true
        viewModel.getJobDetail(order)
    }
}
