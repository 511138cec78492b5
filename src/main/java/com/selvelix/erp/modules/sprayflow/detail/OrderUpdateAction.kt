/*
 * Success callback for an order update: shows a success message, hides loading, posts
 * SprayFlowChooseJobRefreshEvent on the default EventBus, then reloads detail for the order given
 * at construction, ignoring the order passed in.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.eventbus.SprayFlowChooseJobRefreshEvent
import com.selvelix.erp.utils.ResUtils
import org.greenrobot.eventbus.EventBus

/**
 * 订单更新
 */
internal class OrderUpdateAction(
    private val viewModel: SprayShopDetailViewModel,
    private val order: FlowWorkOrderDto
) : (FlowWorkOrderDto) -> Unit {
    override fun invoke(it: FlowWorkOrderDto) {
        viewModel.showShort(ResUtils.getString(R.string.update_success))
        viewModel.hideProgressLoading()
        EventBus.getDefault().post(SprayFlowChooseJobRefreshEvent())
        viewModel.getJobDetail(order)
    }
}
