/*
 * RecyclerView that negotiates touch interception with its parent. On down it records the start
 * point and blocks parent interception. On each move the dominant axis since that point decides,
 * and the parent may intercept only once this list cannot scroll further that way. Up or cancel
 * lifts the block.
 */
package com.selvelix.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 专门防止recyclerView与viewpager或者滑动控件冲突了
 */
class SlideAroundRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX: Int = 0
    private var startY: Int = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action){
            MotionEvent.ACTION_DOWN -> {
                //一开始触摸的坐标
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                //告知父布局，咱不拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - startX
                val deltaY = ev.y - startY

                // Deltas are measured from the down point, not the previous move. For example, x
                // moving from 300 to 200 checks canScrollHorizontally(100); at the end of the list
                // that is false and the parent takes over.
                if (abs(deltaX) > abs(deltaY)){
                    //横向滑动：是否能沿该方向横向滚动
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(
                        startX - ev.x.toInt()))

                }else{
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(
                        startY - ev.y.toInt()))
                }
            }
            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }




}
