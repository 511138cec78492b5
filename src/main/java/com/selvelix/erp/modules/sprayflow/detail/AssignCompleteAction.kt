/*
 * Closes the page through the shared detail view model whenever this no-argument callback is
 * invoked.
 */
package com.selvelix.erp.modules.sprayflow.detail

/**
 * 开启支路分配完成：关闭页面
 */
internal class AssignCompleteAction(
    private val viewModel: SprayShopDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.finishPage()
    }
}
