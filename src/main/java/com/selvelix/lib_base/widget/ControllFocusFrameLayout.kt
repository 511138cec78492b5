/*
 * Before any child sees a touch-down, walks the layout's view tree depth first, clears focus from
 * a focused EditText it finds, hides the keyboard and then dispatches the event unchanged.
 */
package com.selvelix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.selvelix.lib_base.utils.SoftKeyboardUtils

/**
 * A FrameLayout that, like ControllFocusConstraintLayout, takes the focus from the focused EditText
 * (and hides the keyboard) on every touch down.
 */
class ControllFocusFrameLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Runs before super, so the touched view gets the down event with the focus already
            // gone; other actions skip the walk.
            cancelFocusView(this)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun cancelFocusView(viewGroup: ViewGroup) {
        for (index in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(index)
            if (childView is ViewGroup) {
                cancelFocusView(childView)
            } else if (childView is EditText && childView.isFocused) {
                childView.clearFocus()
                SoftKeyboardUtils.hideSoftKeyboard(context, this)
                // This return only ends the current call; a parent call's loop goes on with its
                // remaining children.
                return
            }
        }
    }
}
