/*
 * LinearLayoutCompat that can cap its measured height and, when the isOutsideCancelFocus attribute
 * is true, drop EditText focus on touch. Each ACTION_DOWN reaching it first runs a depth-first
 * search for a focused EditText among its descendants, clears that focus and hides the soft
 * keyboard, and only then dispatches the event normally. The height cap starts at zero, meaning
 * uncapped, and changes only through resetMaxHeight.
 */
package com.selvelix.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.lib_base.R
import com.selvelix.lib_base.utils.SoftKeyboardUtils
import com.selvelix.lib_base.widget.ControllFocusLinearLayout

class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var clMaxHeight: Int = 0
    private var isNeedOutsideCancelFocus: Boolean = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout)
        isNeedOutsideCancelFocus = typedArray.getBoolean(
            R.styleable.MaxHeightLinearLayout_isOutsideCancelFocus,
            false
        )
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, if (clMaxHeight > 0) MeasureSpec.makeMeasureSpec(
                clMaxHeight,
                MeasureSpec.AT_MOST
            )
            else heightMeasureSpec
        )
    }

    fun resetMaxHeight(maxHeight: Int) {
        this.clMaxHeight = maxHeight
        if (maxHeight > 0) {
            requestLayout()
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before super, so focus is cleared even when a different child consumes the down
        // event.
        if (isNeedOutsideCancelFocus && ev?.action == MotionEvent.ACTION_DOWN) {
            cancelFocusView(this)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun cancelFocusView(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childAt = viewGroup.getChildAt(i)
            if (childAt is ViewGroup) {
                cancelFocusView(childAt)
            } else if (childAt is EditText) {
                if (childAt.isFocused) {
                    Log.d(
                        ControllFocusLinearLayout::class.java.name,
                        "cancelFocusView: "
                    )
                    childAt.clearFocus()
                    SoftKeyboardUtils.hideSoftKeyboard(this)
                    // This return exits only the current recursion level; enclosing calls keep
                    // looping over their later siblings.
                    return
                }
            }
        }
    }

}
