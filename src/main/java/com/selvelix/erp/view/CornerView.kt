/*
 * Draws one rounded rectangle over the whole view, ignoring padding; the colour and radius are
 * read once at inflation.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selvelix.erp.R

/**
 * A rounded block of one solid colour (mSolidColor, mCornerRadius), such as a dot.
 */
class CornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private val cornerRadius: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CornerView)
        paint.color = ta.getColor(R.styleable.CornerView_mSolidColor, Color.parseColor("#5469D4"))
        // A negative radius (the default) rounds the shorter side fully.
        cornerRadius = ta.getDimension(R.styleable.CornerView_mCornerRadius, -1f)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilt on each draw so it follows the current size.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // With the default radius a 40×20 view gets radius 10, so the short ends are full
        // half-circles; a 20×20 view becomes a circle.
        val radius = if (cornerRadius < 0) minOf(width, height) / 2f else cornerRadius
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
