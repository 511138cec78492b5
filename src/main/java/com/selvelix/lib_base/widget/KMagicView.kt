/*
 * Wraps a ViewPager2 that must be the first child, and decides before each touch event is passed
 * on whether the pager may take the gesture. ACTION_DOWN stores the start point. Each move
 * measures the offset from that point: a mostly horizontal drag keeps the pager enabled, and a
 * mostly vertical drag enables it only if this layout can scroll that way. Drags past the
 * threshold are reported to the listener, and up or cancel turns the pager back on.
 */
package com.selvelix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class KMagicView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private var downX = 0
    private var downY = 0
    // Three times the system touch slop; offsets at or below this on both axes are not reported.
    private val slop = ViewConfiguration.get(context).scaledTouchSlop * 3

    var lisenter:IKMagicViewLisenter? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only child 0 is checked, so if it is not a ViewPager2 every event passes through
        // untouched.
        val pager = getChildAt(0)
        if (pager is ViewPager2) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX.toInt()
                    downY = ev.rawY.toInt()

                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = ev.rawX.toInt()
                    val moveY = ev.rawY.toInt()

                    val dx = moveX - downX
                    val dy = moveY - downY

                    // Equal offsets, including no movement, take the vertical branch.
                    if (abs(dx) > abs(dy)) {
                        //水平滑动
                        pager.isUserInputEnabled = true
                    } else {
                        //垂直滑动
                        val canScroll = canScrollVertically(downY - moveY)
                        pager.isUserInputEnabled = canScroll
                    }

                    // Fires on every move past the threshold, not once per gesture; if the scaled
                    // slop were 8, a 30 px drag reports and a 20 px drag does not.
                    if (abs(dx) > slop || abs(dy) > slop){
                        lisenter?.onKMagicViewSlide(dx, dy, pager.currentItem)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    pager.isUserInputEnabled = true
                }
            }
        }

        // The base dispatch always runs, so the pager gets this same event with the flag just set.
        return super.dispatchTouchEvent(ev)
    }
}
