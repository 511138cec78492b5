/*
 * Success callback for the return-task request that closes the page.
 */
package com.selvelix.erp.modules.sprayflow.detail

internal class ReturnTaskFinishAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.finishPage()
    }
}
