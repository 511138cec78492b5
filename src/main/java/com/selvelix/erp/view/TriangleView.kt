/*
 * Draws a small filled triangle from a fixed-size path anchored at the view's top-left corner,
 * pointing in one of four directions chosen by an integer code. setTriangleGravity stores the code
 * and calls invalidate, so the next onDraw rebuilds the path for that direction. The size comes
 * from lazily converted dp values, not from the view's measured bounds.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selvelix.erp.utils.ScreenUtils

class TriangleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#000000")
            style = Paint.Style.FILL
        }
    }
    private val triangleHeight by lazy { ScreenUtils.dp2px(3f) } //三角形高度
    private val triangleWidth by lazy { ScreenUtils.dp2px(8f) } //三角形宽度
    /**
     * Codes are 0 left, 1 up (the default), 2 right and 4 down; any other value leaves the path
     * empty, so nothing is drawn.
     */
    private var gravity: Int = 1 //默认是等腰三角形

    fun setTriangleGravity(gravity: Int) {
        this.gravity = gravity
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mPath = Path()
        when (gravity) {
            4 -> {
                //倒三角
                mPath.moveTo(0f, 0f)
                mPath.lineTo(triangleWidth / 2, triangleHeight)
                mPath.lineTo(triangleWidth, 0f)
                mPath.close()
            }
            0 -> {
                //左三角
                mPath.moveTo(triangleHeight, 0f)
                mPath.lineTo(0f, triangleWidth / 2)
                mPath.lineTo(triangleHeight, triangleWidth)
                mPath.close()
            }
            2 -> {
                //右三角形
                mPath.moveTo(0f, 0f)
                mPath.lineTo(triangleHeight, triangleWidth / 2)
                mPath.lineTo(0f, triangleWidth)
                mPath.close()
            }
            1 -> {
                //正三角形
                mPath.moveTo(0f, triangleHeight)
                // With an 8dp width and a 3dp height, the apex sits at (4dp, 0) and the base runs
                // along y = 3dp from x = 0 to 8dp.
                mPath.lineTo(triangleWidth / 2, 0f)
                mPath.lineTo(triangleWidth, triangleHeight)
                mPath.close()
            }
        }
        canvas?.drawPath(mPath, mPaint)
    }
}
