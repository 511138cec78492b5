/*
 * Vertical container card with 16dp padding on every side and a drawable background, all set up in
 * the constructor, so it needs no XML attributes.
 */
package com.selvelix.erp.view.sprayshop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils

class SprayShopInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayoutCompat(context, attrs)
{
    init {
        orientation = VERTICAL
        val padding = ScreenUtils.dp2px(16f).toInt()
        setPadding(padding, padding, padding, padding)

        setBackgroundResource(R.drawable.app_bg_d9d9d9_storke_radius_4)

    }
}
