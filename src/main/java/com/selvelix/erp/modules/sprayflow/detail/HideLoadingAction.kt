/*
 * Callback that ignores both string arguments and only hides the view model's progress loading.
 */
package com.selvelix.erp.modules.sprayflow.detail

/**
 * 隐藏Loading
 */
internal class HideLoadingAction(private val viewModel: SprayShopDetailViewModel) : (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {
        viewModel.hideProgressLoading()
    }
}
