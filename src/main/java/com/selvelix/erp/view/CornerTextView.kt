package com.selvelix.erp.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selvelix.erp.R

/**
 * A TextView on a rounded background with a solid colour and an optional stroke, set in the layout
 * (mSolidColor, mStrokeColor, mStrokeWidth, mCornerRadius) or from code.
 */
class CornerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()
    private var mSolidColor: Int
    private var mStrokeColor: Int
    private var mStrokeWidth: Int
    private var mCornerRadius: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CornerTextView)
        mSolidColor = ta.getColor(R.styleable.CornerTextView_mSolidColor, Color.TRANSPARENT)
        mStrokeColor = ta.getColor(R.styleable.CornerTextView_mStrokeColor, Color.TRANSPARENT)
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.CornerTextView_mStrokeWidth, 0)
        mCornerRadius = ta.getDimension(
            R.styleable.CornerTextView_mCornerRadius,
            4 * resources.displayMetrics.density
        )
        ta.recycle()
        applyShape()
    }

    fun setMSolidColor(color: Int) {
        mSolidColor = color
        applyShape()
    }

    fun setMStrokeColor(color: Int) {
        mStrokeColor = color
        // A stroke colour set from code shows even when the layout gave no stroke width.
        if (mStrokeWidth == 0) mStrokeWidth = resources.displayMetrics.density.toInt().coerceAtLeast(1)
        applyShape()
    }

    private fun applyShape() {
        shape.setColor(mSolidColor)
        shape.setStroke(mStrokeWidth, mStrokeColor)
        shape.cornerRadius = mCornerRadius
        background = shape
    }
}
