/*
 * Binds square_title and square_count together onto a SquareCountView; both attributes are
 * required, and a null count leaves the view untouched.
 */
package com.selvelix.erp.binding.sprayShop

import androidx.databinding.BindingAdapter
import com.selvelix.erp.view.sprayshop.SquareCountView

object SquareCountViewAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["square_title", "square_count"],
        requireAll = true
    )
    fun setSquareViewTitleAndCount(
        view: SquareCountView,
        title: String,
        count: Int?
    ) {
        count ?: return
        view.setTitleAndCount(title, count)
    }
}
