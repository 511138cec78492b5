/*
 * Failure callback that hides the progress loader and leaves both string arguments unused.
 */
package com.selvelix.erp.modules.sprayflow.detail

internal class ReturnTaskErrorAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function2<String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?) {
        viewModel.hideProgressLoading()
    }
}
