/*
 * Hides the last child when the layout's height drops by more than 200dp, and shows it again when
 * the height grows by that much, as when a soft keyboard opens and closes. onSizeChanged only
 * sends a message. The main-looper handler applies the visibility afterwards, outside the current
 * layout pass, and skips the change if the child already has that visibility.
 */
package com.selvelix.erp.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.selvelix.lib_base.utils.ScreenUtils
import kotlin.math.abs

class ReChangeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "ReChangeLinearLayout"
    }

    // Shows the last child when the layout grows back, hides it when the keyboard shrinks it
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val childCount = childCount
            if (childCount > 0) {
                Log.d(TAG, "handleMessage: ")
                val childAt = getChildAt(childCount - 1)
                val viewHeight = if (msg.what == 1) VISIBLE else GONE
                if (viewHeight == childAt.visibility) {
                    return
                }
                childAt.visibility = viewHeight
            }
        }
    }

    private val keyboardHeight = ScreenUtils.dp2px(200f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(TAG, "onMeasure: ")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(TAG, "onSizeChanged: w =$w h =$h oldw =$oldw oldh =$oldh")
        var childCount = childCount
        if (childCount > 0) {
            // With 200dp at 3x density being 600 px, a drop from 1800 to 1100 px sends 0 and hides
            // the child. On the first layout oldh is 0, so any height above the threshold sends 1.
            var deltaHeight = h - oldh
            if (abs(deltaHeight) > keyboardHeight) {
                handler.sendEmptyMessage(if (deltaHeight > 0) 1 else 0)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
