/*
 * Decides in onInterceptTouchEvent whether a gesture is a horizontal slide, then handles it in
 * onTouchEvent by scrolling the touched row's content; vertical drags stay with the list.
 * touchedRow is the row under the current gesture and openRow the one left open; a detached row is
 * scrolled back so a recycled view never returns slid.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView whose rows slide left to show a menu: a row's item view is a ViewGroup whose
 * last child is the menu, laid out past the right edge. A horizontal drag slides the row by up to
 * the menu's width; on release it opens fully or closes. Touching another row closes the open one.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var sliding = false
    private var touchedRow: ViewGroup? = null
    private var openRow: ViewGroup? = null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                sliding = false
                touchedRow = findChildViewUnder(e.x, e.y) as? ViewGroup
                // A down on another row, or on no row, while one is open is consumed just to close
                // it, so that tap does nothing else.
                if (openRow != null && openRow != touchedRow) {
                    closeMenu()
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // Takes over only once the finger has moved past the touch slop and more sideways
                // than vertically: dx 20, dy 5 with slop 8 starts a slide.
                if (touchedRow != null && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    sliding = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val row = touchedRow
        if (sliding && row != null) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // A finger moving left raises scrollX; the clamp keeps it between closed (0)
                    // and fully open (the menu width).
                    val scroll = (row.scrollX + (lastX - e.x)).toInt().coerceIn(0, menuWidth(row))
                    row.scrollTo(scroll, 0)
                    lastX = e.x
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val menuWidth = menuWidth(row)
                    // Past half the menu it snaps open: with a 120px menu, a release at 70 opens
                    // and at 50 closes.
                    if (menuWidth > 0 && row.scrollX > menuWidth / 2) {
                        row.scrollTo(menuWidth, 0)
                        openRow = row
                    } else {
                        row.scrollTo(0, 0)
                        if (openRow == row) openRow = null
                    }
                    sliding = false
                }
            }
            return true
        }
        return super.onTouchEvent(e)
    }

    /** Slides the open row back. */
    fun closeMenu() {
        openRow?.scrollTo(0, 0)
        openRow = null
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        child.scrollTo(0, 0)
        if (child == openRow) openRow = null
    }

    private fun menuWidth(row: ViewGroup): Int {
        // A row with fewer than two children has no menu, so its width 0 keeps it from sliding.
        if (row.childCount < 2) return 0
        val menu: View = row.getChildAt(row.childCount - 1)
        return menu.width
    }
}
