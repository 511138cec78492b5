/*
 * Each look-up asks lib_base's AppUtils for a context at call time and reads the resource from it,
 * so results follow that context's configuration.
 */
package com.selvelix.erp.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selvelix.lib_base.utils.AppUtils

/**
 * Resource look-ups through the application context, for code that holds no Context.
 */
object ResUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = AppUtils.getContext().getString(id)

    /**
     * The args fill the format placeholders in order: a string "%1$d items" with 3 gives "3
     * items".
     */
    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        AppUtils.getContext().getString(id, *formatArgs)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppUtils.getContext(), id)

    @JvmStatic
    fun getColorStateList(@ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(AppUtils.getContext(), id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppUtils.getContext(), id)

    /**
     * Returns px scaled by density and not rounded: 8dp at density 2.5 gives 20.0.
     */
    @JvmStatic
    fun getDimen(@DimenRes id: Int): Float = AppUtils.getContext().resources.getDimension(id)
}
