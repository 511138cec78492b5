/*
 * Keeps a running zoom factor for the target view, multiplies it by each pinch step and clamps it
 * between 1 and 2 before applying it to both axes.
 */
package com.selvelix.erp.widget

import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

class ScaleGestureLisenter(var targetView: View, val limitGroup: ViewGroup) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private var mScale: Float = 1f
    val scale: Float
        get() = mScale

    private val maxScale: Float = 2f
    private val minScale: Float = 1f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        mScale *= scaleFactor
        // For example 1.8 times 1.25 gives 2.25, which is clamped to 2; 1.0 times 0.8 is raised
        // back to 1.
        mScale = kotlin.math.max(minScale, kotlin.math.min(mScale, maxScale))
        //调用setScaleX和setScaleY来实现缩放
        targetView.scaleX = mScale
        targetView.scaleY = mScale
        return true
    }


    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
    }
}
