/*
 * Exposes a data-binding adapter that hands the optional waitingCount and doingCount attributes
 * straight to ProcedureCountView.setProcessCounts, nulls included.
 */
package com.selvelix.erp.binding.sprayShop

import androidx.databinding.BindingAdapter
import com.selvelix.erp.view.sprayshop.ProcedureCountView

object ProcedureCountViewAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["waitingCount", "doingCount"],
        requireAll = false
    )
    fun setProcessColorAndCount(
        view: ProcedureCountView,
        waitingCount: Int? = null,
        doingCount: Int?
    ) {
        view.setProcessCounts(waitingCount, doingCount)
    }
}
