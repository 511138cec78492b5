/*
 * Success callback for the return-all request that closes the page.
 */
package com.selvelix.erp.modules.sprayflow.detail

internal class ReturnAllFinishAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.finishPage()
    }
}
