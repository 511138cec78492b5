/*
 * Completion callback that closes the page through the view model.
 */
package com.selvelix.erp.modules.sprayflow.detail

internal class FinishJobsFinishAction(
    private val viewModel: SprayShopDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.finishPage()
    }
}
