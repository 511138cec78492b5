/*
 * Dims everything outside a chosen rectangle and marks the rectangle's corners with white L-shaped
 * brackets. Assigning mAreaRect redraws the view. onDraw paints four translucent bands around the
 * rectangle, fills the rectangle with mAreaPaint, then strokes the brackets in coordinates shifted
 * to the rectangle's top-left corner. The outer edges of the bands use the size saved by the last
 * onMeasure call.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selvelix.lib_base.utils.ScreenUtils

class OverlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mContext: Context
    private val mstrokeWidth by lazy {
        ScreenUtils.dp2px(2F)
    }
    private val mLinePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = mstrokeWidth
            strokeJoin = Paint.Join.MITER
        }
    }

    private val mBackgroundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#80333333")
            style = Paint.Style.FILL
        }
    }

    private val mAreaPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 这里设置的颜色就是所选区域的颜色
            color = Color.parseColor("#00ffffff")
            style = Paint.Style.FILL
        }
    }
    /**
     * Only assigning a new RectF redraws the view; editing the current one in place skips this
     * setter. The default empty rectangle makes the bottom band cover the whole view.
     */
    var mAreaRect = RectF()
        set(value) {
            field = value
            invalidate()
        }

    private var viewWidth = 0
    private var viewHeight = 0

    private var lineWidth = ScreenUtils.dp2px(16F)

    init {
        mContext = context
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The left and right bands cover only the rectangle's own rows, so no two bands overlap.
        canvas.drawRect(RectF(0F, 0F, viewWidth.toFloat(), mAreaRect.top), mBackgroundPaint)
        canvas.drawRect(
            RectF(
                0F,
                mAreaRect.bottom,
                viewWidth.toFloat(),
                viewHeight.toFloat()
            ), mBackgroundPaint
        )
        canvas.drawRect(
            RectF(
                0F,
                mAreaRect.top,
                mAreaRect.left,
                mAreaRect.bottom
            ), mBackgroundPaint
        )
        canvas.drawRect(
            RectF(
                mAreaRect.right,
                mAreaRect.top,
                viewWidth.toFloat(),
                mAreaRect.bottom
            ), mBackgroundPaint
        )

        canvas.drawRect(mAreaRect, mAreaPaint)

        canvas.save()
        val width = mAreaRect.width()
        val height = mAreaRect.height()
        // save and restore keep this shift out of any later drawing on the canvas.
        canvas.translate(mAreaRect.left, mAreaRect.top)

        val linepath = Path()

        // Each arm is inset by half the stroke so the stroke stays inside the rectangle. With
        // lineWidth 16, stroke 2 and width 200, the top-left bracket runs (1,16) to (1,1) to
        // (16,1), the move jumps to x 184, and the top-right bracket ends at (199,16). Areas
        // smaller than 2 lineWidth make the brackets overlap.
        linepath.moveTo(mstrokeWidth / 2, lineWidth)
        linepath.rLineTo(0f, -lineWidth + mstrokeWidth / 2)
        linepath.rLineTo(lineWidth - mstrokeWidth / 2, 0f)
        linepath.rMoveTo(width - 2 * lineWidth, 0f)
        linepath.rLineTo(lineWidth - mstrokeWidth / 2, 0f)
        linepath.rLineTo(0f, lineWidth - mstrokeWidth / 2)
        linepath.rMoveTo(0f, height - 2 * lineWidth)
        linepath.rLineTo(0f, lineWidth - mstrokeWidth / 2)
        linepath.rLineTo(-lineWidth + mstrokeWidth / 2, 0f)
        linepath.rMoveTo(-width + 2 * lineWidth, 0f)
        linepath.rLineTo(-lineWidth + mstrokeWidth / 2, 0f)
        linepath.rLineTo(0f, -lineWidth + mstrokeWidth / 2)
        canvas.drawPath(linepath, mLinePaint)
        canvas.restore()
    }
}
