/*
 * Holds what createButtonByTypeface needs to build one button: its resources, width share (1 means
 * full width) and click action.
 */
package com.selvelix.erp.modules.sprayflow.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.selvelix.erp.R

class SprayShopServiceButtonTypeface(
    @StringRes val titleResId: Int,
    @DrawableRes val background: Int = R.drawable.app_bg_5469d4_radius_4,
    @ColorRes val textColor: Int = R.color.white,
    val weight: Float = 1f,
    val onClick: () -> Unit
)
