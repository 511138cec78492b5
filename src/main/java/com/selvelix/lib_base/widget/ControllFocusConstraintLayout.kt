/*
 * A ConstraintLayout that, on every touch-down, clears focus from a focused EditText inside it and
 * hides the keyboard before the touch is dispatched, so the touched view can then take focus.
 */
package com.selvelix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.lib_base.utils.SoftKeyboardUtils

class ControllFocusConstraintLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev?.action==MotionEvent.ACTION_DOWN){
            cancelFocusView(this)
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 递归遍历所有的view。而后取消有焦点的View。并且考虑隐藏键盘。
     */
    private fun cancelFocusView(viewGroup: ViewGroup){
        viewGroup.childCount.let {
            if(it>0){
                // Depth-first over children; return ends only the current group's loop, so outer
                // groups keep scanning their remaining children.
                for (index in 0 until it){
                    val childView = viewGroup.getChildAt(index)
                    if(childView is ViewGroup){
                        cancelFocusView(childView)
                    }else if(childView is EditText){
                        if(childView.isFocused){
                            Log.d(ControllFocusConstraintLayout::class.java.name, "cancelFocusView: ")
                            childView.clearFocus()
                            // The layout itself is passed, since hiding only needs a window token
                            // and the layout shares the EditText's window.
                            SoftKeyboardUtils.hideSoftKeyboard(context,this)
                            return
                        }
                    }
                }
            }
        }
    }
}
