/*
 * Pairs a drawable resource and a title with a click callback.
 */
package com.selvelix.erp.bean

import androidx.annotation.DrawableRes

data class MenuItem(
    @DrawableRes var iconResId: Int = 0,
    var title: String? = "",
    val onClick: () -> Unit
)
