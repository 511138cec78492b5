/*
 * Measures its width from the dot count and draws the dots centred in whatever width it gets;
 * setCount resizes the view while setSelectedIndex only repaints. Dots are 3dp in radius with 8dp
 * between them.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selvelix.erp.R

/**
 * A row of page dots: one per page ([setCount]), the selected page's dot ([setSelectedIndex]) in
 * the accent colour.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var count = 0
    private var selectedIndex = 0
    private val radius = 3 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_5469d4)
    }
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D9D9D9")
    }

    fun setCount(count: Int) {
        this.count = count.coerceAtLeast(0)
        // A smaller count that would leave the selection past the end moves it back to the first
        // dot.
        if (selectedIndex >= this.count) selectedIndex = 0
        requestLayout()
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        // Out-of-range indexes, including any while count is 0, are ignored, so setCount must come
        // first.
        if (index !in 0 until count) return
        selectedIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 with 3 dots: radius 6px, spacing 16px, width 3×12 + 2×16 = 68px plus
        // padding; resolveSize lets an exact spec override it.
        val wanted = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wanted, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val total = count * 2 * radius + (count - 1) * spacing
        // Puts the first centre so the row sits in the middle; padding is not used here.
        var cx = (width - total) / 2 + radius
        val cy = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (i == selectedIndex) selectedPaint else normalPaint)
            cx += 2 * radius + spacing
        }
    }
}
