/*
 * Draws a polyline chart of a list of floats, stretched to fill the view. setLinePoints replaces
 * the stored values and requests a redraw. onDraw then derives the horizontal spacing dx and the
 * vertical scale dy from the point count and the value range. It flips the canvas so larger values
 * sit higher and strokes one path through all points with rounded joints.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.selvelix.erp.R
import com.selvelix.erp.factory.PaintFactory
import com.selvelix.erp.isZero
import com.luck.picture.lib.utils.DensityUtil
import java.math.BigDecimal

class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Stroke width of 1dp in pixels. It is also the vertical margin that keeps the stroke from
     * being clipped at the top and bottom edges.
     */
    private val lineWdith by lazy { DensityUtil.dip2px(context, 1F).toFloat() }
    /**
     * CornerPathEffect(20F) rounds each joint of the line with a 20px radius.
     */
    private val mPaint by lazy { PaintFactory.createStorkePaint(R.color.white, lineWdith, CornerPathEffect(20F)) }
    private var viewWidth = 0F
    private var viewHeight = 0F

    private val mDatas by lazy { ArrayList<Float>() }
    private var dx = 0F
    private var dy = 0F
    private var minY = 0F
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        viewWidth = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize.toFloat()
        } else {
            DensityUtil.dip2px(context, 200F).toFloat()
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        viewHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize.toFloat()
        } else {
            DensityUtil.dip2px(context, 100F).toFloat()
        }
    }

    /**
     * Takes effect on the next draw, because no invalidate is requested here.
     */
    fun setDrawPathColor(@ColorInt color: Int) {
        mPaint.color = color
    }

    fun setLinePoints(points: List<Float>) {
        mDatas.clear()
        mDatas.addAll(points)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sizes come from the measured dimensions, so the values set in onMeasure are overwritten
        // before they are used.
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // With an empty list, dx, dy and minY keep their old values, but the path stays empty so
        // nothing is drawn.
        if (mDatas.isNotEmpty()) {
            val maxY = mDatas.maxOrNull() ?: 0F
            val minY = mDatas.minOrNull() ?: 0F
            // A single point gives dx 0, so the path is only a moveTo and no line appears.
            dx = if (mDatas.size < 2) {
                0F
            } else {
                viewWidth / (mDatas.size - 1)
            }
            // dy maps the value range onto the height minus two line widths. For values 10, 20, 15
            // in a 300x100 view with a 2px line, dx is 150 and dy is 96/10 = 9.6. A zero spread
            // gives dy 0, which puts every point on the baseline.
            dy = if (BigDecimal((maxY - minY).toString()).isZero()) 0F else (viewHeight - lineWdith * 2) / (maxY - minY)

            this.minY = minY
        }
        canvas.apply {
            save()
            // Flip vertically so larger values are drawn higher up
            scale(1F, -1F)
            // Scaling and then translating maps a path y to viewHeight - lineWdith - y. In the
            // example, 20 gives path y 96 and screen y 2, while the minimum 10 lands at 98.
            translate(0F, -viewHeight + lineWdith)
            val path = Path()
            mDatas.forEachIndexed { index, y ->
                if (index == 0) {
                    path.moveTo(dx * index, (y - minY) * dy)
                } else {
                    path.lineTo(dx * index, (y - minY) * dy)
                }
            }
            drawPath(path, mPaint)
            restore()
        }
    }
}
