package com.selvelix.lib_base.utils

/**
 * Heights for the bottom sheets and pop-up windows.
 */
object NumberUtils {

    /**
     * The sheet's height in px: [height] in dp when [isDp], else in px; never taller than the screen.
     */
    @JvmStatic
    fun getPeekHeight(height: Float, isDp: Boolean = true): Int {
        val px = if (isDp) ScreenUtils.dp2px(height) else height
        return px.coerceAtMost(ScreenUtils.getScreenHeight().toFloat()).toInt()
    }
}
