/*
 * Error callback taking two nullable strings, both ignored; the view model's loading indicator is
 * hidden.
 */
package com.selvelix.erp.modules.sprayflow.detail

/**
 * 重新开始施工失败：只隐藏 Loading
 */
internal class AlertTaskRestartFailure(
    private val viewModel: SprayShopDetailViewModel,
) : (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {
        viewModel.hideProgressLoading()
    }
}
