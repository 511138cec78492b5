/*
 * Draws a centred tab label whose colour comes from a selector and whose size and indicator follow
 * its selected state. When selected, the text is 16sp with a rounded bar drawn along the bottom
 * edge; when unselected, it is 14sp with no bar.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvelix.erp.R
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils

class ColorLayerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.selector_formula_layer_text_color
            )
        )
        // This size is in dip until setSelected first runs, after which it switches to sp.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        gravity = Gravity.CENTER
    }

    private val indicatorViewWidth = ScreenUtils.dp2px(56f)
    private val indicatorViewHeight = ScreenUtils.dp2px(1.5f)
    private val indicatorRadius = ScreenUtils.dp2px(1f)


    /**
     * 画笔
     */
    private val indicatorPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ResUtils.getColor(R.color.color_333333)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isSelected) {//选中则画指示器 不选中不画
            // The bar is centred horizontally: with measuredWidth 300 and a bar width of 168 px,
            // left is 66.
            val left = (measuredWidth - indicatorViewWidth) / 2f
            val top = measuredHeight - indicatorViewHeight
            val path = Path().apply {
                // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // right-hand corners are rounded.
                addRoundRect(left, top, left + indicatorViewWidth, top + indicatorViewHeight,
                    floatArrayOf(0f,0f,
                        indicatorRadius,indicatorRadius,
                        indicatorRadius,indicatorRadius,
                        0f,0f), Path.Direction.CW)
            }
            canvas.drawPath(path, indicatorPaint)
        }

        // The bar is painted before super.onDraw, so the text draws over it where they overlap.
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // isSelected already holds the new value, because super.setSelected has run.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) 16f else 14f)
    }
}
