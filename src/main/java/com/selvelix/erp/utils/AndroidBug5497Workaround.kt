package com.selvelix.erp.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Resizes the given content view to the bottom of the visible window frame on every layout pass,
 * so the soft keyboard does not cover it.
 */
class AndroidBug5497Workaround private constructor(content: View?) {
    private var mChildOfContent: View? = null
    private var usableHeightPrevious = 0
    private var frameLayoutParams: ViewGroup.LayoutParams? = null

    init {
        if (content != null) {
            mChildOfContent = content
            // The listener holds this instance, so it stays alive without a stored reference. With
            // null content nothing is registered and no resize ever runs.
            mChildOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        }
        frameLayoutParams = mChildOfContent?.layoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        // Only changed heights are applied. requestLayout triggers another layout pass, so
        // reapplying an equal height would keep requesting layouts.
        if (usableHeightNow != usableHeightPrevious) {
            // The height becomes the visible frame's bottom edge, e.g. 1920 with no keyboard and
            // 1100 while one covers the lower screen.
            frameLayoutParams!!.height = usableHeightNow
            mChildOfContent!!.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent!!.getWindowVisibleDisplayFrame(r)
        return (r.bottom)
    }

    companion object {
        fun assistActivity(content: View?) {
            AndroidBug5497Workaround(content)
        }
    }
}
