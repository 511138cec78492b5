/*
 * Draws everything in onDraw from the current size, orientation string and selected state;
 * setOrientation and setSelected only record the change and repaint. Any orientation other than L,
 * R or O, "I" included, draws the centre square.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selvelix.erp.R

/**
 * A small car outline seen from above with the side that an orientation names filled in: "L" the
 * left side, "R" the right side, "O" the roof, "I" the interior. Selected, it takes the accent
 * colour.
 */
class OrientationToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var orientation: String = "L"
    private val density = resources.displayMetrics.density
    private val selectedColor = ContextCompat.getColor(context, R.color.color_5469d4)
    private val normalColor = ContextCompat.getColor(context, R.color.color_BFBFBF)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val body = RectF()
    private val part = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OrientationToggleView)
        // Without the attribute the view shows the left side.
        ta.getString(R.styleable.OrientationToggleView_otv_orientation)?.let { orientation = it }
        ta.recycle()
    }

    fun setOrientation(orientation: String) {
        this.orientation = orientation
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = if (isSelected) selectedColor else normalColor
        strokePaint.color = color
        fillPaint.color = color
        // Inset by one stroke width so the outer half of the outline is not clipped at the edges.
        val inset = strokePaint.strokeWidth
        body.set(
            paddingLeft + inset, paddingTop + inset,
            width - paddingRight - inset, height - paddingBottom - inset
        )
        // The corner radius and the filled part's size are both a quarter of the body's shorter
        // side: for a 40×80 body, radius and side are 10.
        val radius = minOf(body.width(), body.height()) / 4
        canvas.drawRoundRect(body, radius, radius, strokePaint)
        val side = minOf(body.width(), body.height()) / 4
        // L and R fill a full-height strip of that width, O a rectangle inset by a side from each
        // edge, anything else a side×side square at the centre.
        when (orientation) {
            "L" -> part.set(body.left, body.top, body.left + side, body.bottom)
            "R" -> part.set(body.right - side, body.top, body.right, body.bottom)
            "O" -> part.set(body.left + side, body.top + side, body.right - side, body.bottom - side)
            else -> part.set(body.centerX() - side / 2, body.centerY() - side / 2, body.centerX() + side / 2, body.centerY() + side / 2)
        }
        // The filled part uses half the body's corner radius.
        canvas.drawRoundRect(part, radius / 2, radius / 2, fillPaint)
    }
}
