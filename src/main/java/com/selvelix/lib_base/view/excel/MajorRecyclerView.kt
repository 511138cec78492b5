/*
 * Decides whether to take over a touch by gesture direction. It records the down point; on a move
 * made while not already dragging, it lets RecyclerView intercept only if the move passes the
 * touch slop along an axis the layout manager can scroll and that axis dominates. Otherwise the
 * move is left to its children.
 */
package com.selvelix.lib_base.view.excel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 解决RecyclerView横向滑动和竖向滑动的冲突
 */

class MajorRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastX: Float = 0f  //上一次触摸的x
    private var lastY: Float = 0f  //上一次触摸的y
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val canScrollHorizontally = layoutManager?.canScrollHorizontally() ?: false
        val canScrollVertically = layoutManager?.canScrollVertically() ?: false
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the down point is stored, so later offsets are measured from it, not from
                // the previous move.
                lastX = e.x
                lastY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Once dragging, moves fall through to the normal interception below.
                if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val offsetX = e.x - lastX
                    val offsetY = e.y - lastY
                    // Example: vertical manager, dx 3, dy 20, slop 8: v is false, v1 is true, so
                    // super decides.
                    val v =
                        (canScrollHorizontally && abs(offsetX) > abs(offsetY) && abs(offsetX) > touchSlop) //横向滚动
                    val v1 =
                        (canScrollVertically && abs(offsetY) > abs(offsetX) && abs(offsetY) > touchSlop || v) //纵向滚动或横向滚动时才交给父类判断是否拦截
                    return v1 && super.onInterceptTouchEvent(
                        e
                    )
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
