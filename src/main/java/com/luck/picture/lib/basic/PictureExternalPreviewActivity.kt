/*
 * Hosts the external preview screen, colouring the system bars from the selector style and routing
 * every exit to the fragment tagged PictureExternalPreviewF. dispatchTouchEvent compares the raw
 * down and up positions. A mainly vertical swipe longer than the slop closes the preview the same
 * way back does, but only while isAllowIntercept is true. Every event is still passed on to the
 * views, so the swipe does not block their own handling.
 */
package com.luck.picture.lib.basic

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureExternalPreviewFragment
import com.luck.picture.lib.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.immersive.ImmersiveManager
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.StyleUtils
import kotlin.math.abs

class PictureExternalPreviewActivity : PictureSelectorSupporterActivity() {
    /**
     * Five times the system slop, so only a deliberate swipe counts.
     */
    private val mTouchSlop by lazy {
        ViewConfiguration.get(this).scaledTouchSlop * 5
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * Set from outside. While it is false, swipes never exit.
     */
    var isAllowIntercept = false

    override fun immersive() {
        val mainStyle = PictureSelectionConfig.selectorStyle.selectMainStyle
        val statusBarColor = mainStyle.statusBarColor
        val navigationBarColor = mainStyle.navigationBarColor
        val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack()
        // An invalid style colour falls back to black for the status bar and white for the
        // navigation bar.
        val statusFontColor = if (StyleUtils.checkStyleValidity(statusBarColor)) statusBarColor else ContextCompat.getColor(
                this,
                R.color.black
        )
        val navigationBarDefaultColor = if (StyleUtils.checkStyleValidity(navigationBarColor)) navigationBarColor else ContextCompat.getColor(
                this,
                R.color.white
        )
        ImmersiveManager.immersiveAboveAPI23(
                this,
                statusFontColor,
                navigationBarDefaultColor,
                false
        )
    }

    /**
     * Nothing happens if no fragment with that tag is attached.
     */
    fun exit() {
        val fragment =
                supportFragmentManager.findFragmentByTag("PictureExternalPreviewF") as PictureExternalPreviewFragment?
        fragment?.handleExternalPreviewBack()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                val offsetY = abs(ev.rawY - downY)
                val offsetX = abs(ev.rawX - downX)
                // A move of 10 px across and 300 px down exits when 300 exceeds the slop. A move
                // that travels further sideways than vertically never exits.
                if (offsetY > offsetX && offsetY > mTouchSlop && isAllowIntercept) {
                    exit()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * super is never called, so the activity does not finish here; closing goes through the
     * fragment instead. Nothing happens once the activity is destroyed.
     */
    override fun onBackPressed() {
        if (ActivityCompatHelper.isDestroy(this)) {
            return
        }
        exit()
    }
}
