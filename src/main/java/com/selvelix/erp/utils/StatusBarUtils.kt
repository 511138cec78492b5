package com.selvelix.erp.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils

/**
 * Status bar colour and translucency for the activities' windows.
 */
object StatusBarUtils {

    /** Dark status bar icons on the light toolbars. */
    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Fully transparent status bar with the content drawn below it; [needOffsetView] (if any) is
     * moved down by the status bar's height so it is not covered.
     */
    @JvmStatic
    fun setTransparentForImageView(activity: Activity, needOffsetView: View?) {
        setTranslucentForImageView(activity, 0, needOffsetView)
    }

    /**
     * Status bar drawn over the content in black at [statusBarAlpha] (0 = transparent, 255 = opaque);
     * [needOffsetView] (if any) is moved down by the status bar's height.
     */
    @JvmStatic
    fun setTranslucentForImageView(activity: Activity, statusBarAlpha: Int, needOffsetView: View?) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.argb(statusBarAlpha.coerceIn(0, 255), 0, 0, 0)
        if (needOffsetView != null && needOffsetView.getTag(TAG_OFFSET) == null) {
            val lp = needOffsetView.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                lp.topMargin += ScreenUtils.getStatusHeight(activity)
                needOffsetView.layoutParams = lp
            }
            needOffsetView.setTag(TAG_OFFSET, true)
        }
    }

    /** Translucent status bar over the whole content. */
    @JvmStatic
    fun setTranslucent(activity: Activity, statusBarAlpha: Int) {
        setTranslucentForImageView(activity, statusBarAlpha, null)
    }

    private val TAG_OFFSET = R.id.statusBarOffsetTag
}
