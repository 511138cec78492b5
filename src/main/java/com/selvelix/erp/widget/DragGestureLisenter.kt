/*
 * Drags targetView by translation within limits derived from limitGroup and the current zoom.
 * onScroll accumulates finger movement into dx and dy, clamps them to the four maxTranslation
 * bounds and applies them to the view. setScale recomputes those bounds for a new scale and pulls
 * the view back when a zoom change leaves it past one. setScale does not set scaleX or scaleY
 * itself, and until it first runs all bounds are zero, which pins the view in place.
 */
package com.selvelix.erp.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class DragGestureLisenter(val targetView: View, val limitGroup: ViewGroup) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Accumulated translation and the source of truth: it is written to the view but never read
     * back from it.
     */
    private var dx = 0f
    private var dy = 0f

    /**
     * dx is held within [-maxTranslationLeft, maxTranslationRight], and dy likewise within the top
     * and bottom bounds.
     */
    private var maxTranslationLeft = 0f
    private var maxTranslationRight = 0f
    private var maxTranslationTop = 0f
    private var maxTranslationBottom = 0f

    companion object {
        private const val TAG = "DragGestureLisenter"
    }

    override fun onDown(e: MotionEvent): Boolean {
        // 显式返回true,表明当前已经消费事件,后续事件由消费后的事件分发
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // distanceX is the previous position minus the current one, so subtracting it makes the
        // view follow the finger. Example: with maxTranslationRight 50, dx 40 and distanceX -20,
        // the new value 60 is out of range, so dx snaps to 50.
        if (distanceX < 0 && (dx - distanceX < maxTranslationRight) || distanceX > 0 && (dx - distanceX > -maxTranslationLeft)) {
            dx -= distanceX
        } else {
            if (distanceX < 0 && (dx - distanceX) > maxTranslationRight) {
                dx = maxTranslationRight
            }
            if (distanceX > 0 && (dx - distanceX < -maxTranslationLeft)) {
                dx = -maxTranslationLeft
            }
        }
        if (distanceY > 0 && (dy - distanceY > -maxTranslationTop) || distanceY < 0 && (dy - distanceY < maxTranslationBottom)) {
            dy -= distanceY
        } else {
            if (distanceY > 0 && (dy - distanceY < -maxTranslationTop)) {
                dy = -maxTranslationTop
            }
            if (distanceY < 0 && (dy - distanceY) > maxTranslationBottom) {
                dy = maxTranslationBottom
            }
        }
        targetView.translationX = dx
        targetView.translationY = dy

        // The base class returns false, so the scroll is not reported as consumed.
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * Scale from the previous setScale call, against which size changes are measured.
     */
    private var mScale = 1f

    fun setScale(scale: Float) {
        val curW = targetView.width
        val curH = targetView.height
        val nextW = curW * scale
        val nextH = curH * scale
        val curcurW = curW * mScale
        val  curcurH = curH * mScale
        val limitW = limitGroup.width
        val limitH = limitGroup.height

        // 可以移动的范围和方向
        // 按钮任然可以在允许范围之内
        if (curW <= limitW) {
            // Scaling about the centre grows each side by (nextW - curW)/2. With limitW 1000, left
            // 200, right 400 and scale 1.5, this gives maxTranslationLeft 150 and
            // maxTranslationRight 550. If the scaled view is larger than limitGroup, each bound
            // becomes the overflow on that side, so it can pan without exposing its edges. If curW
            // already exceeds limitW, the old bounds stay.
            if (nextW < limitW) {
                maxTranslationLeft = targetView.left - (nextW - curW) / 2
                maxTranslationRight = limitW - targetView.right - (nextW - curW) / 2
            } else {
                maxTranslationLeft = (nextW - curW) / 2 - (limitW - targetView.right)
                maxTranslationRight = (nextW - curW) / 2 - (targetView.left)
            }
        }

        if (curH <= limitH) {
            if(nextH < limitH) {
                maxTranslationTop = targetView.top - (nextH - curH) / 2
                maxTranslationBottom = limitH - targetView.bottom - (nextH - curH) / 2
            }else {
                maxTranslationTop = (nextH - curH) / 2 - (limitH - targetView.bottom)
                maxTranslationBottom = (nextH - curH) / 2 - (targetView.top)
            }
        }

        // cur <= limit 放大 且位置不在屏幕内 --> 使位置回到屏幕内侧
        if (nextW <= limitW && scale > mScale) {
            // Zooming in while the view still fits: a dx past its bound moves back by half the
            // growth since the last scale. For example, curW 200 going from scale 1 to 1.2 gives
            // 20.
            val adjustX = (nextW - curcurW) / 2
            if (dx < 0 && (-dx > maxTranslationLeft)) {
                targetView.translationX += adjustX
                dx += adjustX
            } else if (dx > 0 && (dx > maxTranslationRight)) {
                targetView.translationX -= adjustX
                dx -= adjustX
            }
        }

        if (nextH <= limitH && scale > mScale) {
            val adjustY = (nextH - curcurH) / 2
            if (dy < 0 && (-dy > maxTranslationTop)) {
                targetView.translationY += adjustY
                dy += adjustY
            } else if (dy > 0 && (dy > maxTranslationBottom)) {
                targetView.translationY -= adjustY
                dy -= adjustY
            }
        }

        // cur >= limit 放大 默认可移动
        // cur >= limit 缩小 保证在区域范围之内
        if (nextW > limitW && scale < mScale) {
            // Zooming out while the view still overflows uses half the shrink instead.
            val adjustX = (curcurW - nextW) / 2
            if (dx < 0 && (-dx > maxTranslationLeft)) {
                targetView.translationX += adjustX
                dx += adjustX
            } else if (dx > 0 && (dx > maxTranslationRight)) {
                targetView.translationX -= adjustX
                dx -= adjustX
            }
        }

        if (nextH > limitH && scale < mScale) {
            val adjustY = (curcurH - nextH) / 2
            if (dy < 0 && (-dy > maxTranslationTop)) {
                targetView.translationY += adjustY
                dy += adjustY
            } else if (dy > 0 && (dy > maxTranslationBottom)) {
                targetView.translationY -= adjustY
                dy -= adjustY
            }
        }


        // Stored last because every adjustment above compares against the previous scale.
        mScale = scale
    }

}
