/*
 * Builds the action buttons: the two factory functions fill a SprayShopServiceButtonTypeface with
 * a yellow or blue style. createButtonByTypeface then turns that model into a centered, 48dp-high
 * text view wired to its onClick.
 */
package com.selvelix.erp.modules.sprayflow.detail

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

import com.selvelix.erp.R
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils

fun createYellowButtonModel(
    @StringRes titleResId: Int,
    weight: Float = 1f,
    onClick: () -> Unit
): SprayShopServiceButtonTypeface {
    return SprayShopServiceButtonTypeface(
        titleResId = titleResId,
        background = R.drawable.app_bg_btn_radius_4_fcd78b,
        textColor = R.color.color_333333,
        weight = weight,
        onClick = onClick
    )
}

fun createBlueButtonModel(
    @StringRes titleResId: Int,
    weight: Float = 1f,
    onClick: () -> Unit
): SprayShopServiceButtonTypeface {
    return SprayShopServiceButtonTypeface(titleResId, R.drawable.app_bg_5469d4_radius_4, R.color.white, weight, onClick)
}

fun SprayShopServiceButtonTypeface.createButtonByTypeface(
    context: Context,
    totalWidth: Int
): AppCompatTextView {
    return AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            when {
                // A weight other than 1 sizes the button as that fraction of the width minus 8dp.
                // For example, with totalWidth 1000px, a density where 8dp is 24px and weight 0.5,
                // the width is (1000 - 24) * 0.5 = 488px. Weight 1 takes the full width.
                weight != 1f -> ((totalWidth - ScreenUtils.dp2px(8f)) * weight).toInt()
                else -> totalWidth
            },
            ScreenUtils.dp2px(48f).toInt()
        )
        setBackgroundResource(this@createButtonByTypeface.background)
        setTextColor(ResUtils.getColor(textColor))
        setText(titleResId)
        gravity = Gravity.CENTER
        setOnClickListener { onClick.invoke() }
    }
}
