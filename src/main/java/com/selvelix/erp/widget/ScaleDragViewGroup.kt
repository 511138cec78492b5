/*
 * Makes its first child draggable with one finger and zoomable with two by taking every touch away
 * from the children. The gesture detectors are created once inflation finishes, and the listeners
 * are created lazily, each holding the first child and this group. Before each two-finger event,
 * the drag listener is handed the pinch listener's current scale.
 */
package com.selvelix.erp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

class ScaleDragViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var scrollGestureDetector: GestureDetector? = null
    /**
     * The first child is read on first use, so a child must exist by the time a listener is
     * created.
     */
    private val targetView by lazy {
        getChildAt(0)
    }

    private val scrollGestureLisenter by lazy {
        DragGestureLisenter(targetView, this@ScaleDragViewGroup)
    }
    private val scaleGestureLisenter by lazy {
        ScaleGestureLisenter(targetView, this@ScaleDragViewGroup)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        scaleGestureDetector = ScaleGestureDetector(context, scaleGestureLisenter)
        scrollGestureDetector = GestureDetector(context, scrollGestureLisenter)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            event?.pointerCount == 1 -> {
                // The super fallback runs only when the detector is not yet created, before
                // inflation finishes.
                scrollGestureDetector?.onTouchEvent(event) ?: super.onTouchEvent(event)
            }

            event?.pointerCount == 2 -> {
                scrollGestureLisenter.setScale(scaleGestureLisenter.scale)
                scaleGestureDetector?.onTouchEvent(event) ?: super.onTouchEvent(event)
            }

            else -> {
                super.onTouchEvent(event)
            }
        }
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every event means the children never receive touches and this group's
        // onTouchEvent handles them all.
        return true
    }

    companion object{
        private const val TAG = "ScaleDragViewGroup"
    }
}
