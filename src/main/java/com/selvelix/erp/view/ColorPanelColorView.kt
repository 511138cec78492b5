/*
 * Shows a list of ColorPanelDto as a drawable built by toLayerDrawable for the view's width. It
 * overlays a grey placeholder string across the whole view when the list is empty, or centred in
 * each equal-width slot whose angles are empty. The text positions use the size recorded in
 * onMeasure and text bounds measured once.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.toLayerDrawable

/**
 * 当前项目的色板色彩显示控件
 */
class ColorPanelColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    //无数据的文字
    private val noDataString = "无颜色数据"

    private val textPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#8C8C8C")
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics
            )
        }
    }
    /**
     * The string and paint never change, so these bounds are measured once and reused.
     */
    private val rect: Rect by lazy {
        Rect().apply {
            textPaint.getTextBounds(noDataString, 0, noDataString.length, this)
        }
    }
    private val mDatas = arrayListOf<ColorPanelDto>()
    //是否显示无数据文本
    private var showNoData = true

    /**
     * 是否显示无数据文本
     */
    fun setEnableShowNoContent(enable: Boolean) {
        showNoData = enable
    }

    /**
     * 动态设置色板颜色
     * @param colorPanels 色板颜色
     */
    fun setColorPanels(colorPanels: List<ColorPanelDto>) {
        mDatas.clear()
        mDatas.addAll(colorPanels)
        // Inside post, width is read when the queued runnable runs rather than at call time, when
        // it can still be 0 before the first layout.
        post {
            setImageDrawable(mDatas.toLayerDrawable(width))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.viewWidth = measuredWidth.toFloat()
        this.viewHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This flag is read only here, so a change made through setEnableShowNoContent appears on
        // the next redraw.
        if (!showNoData) return
        // Example: a width of 300 with 3 panels gives slots of 100. With text 60 wide, startX is
        // 20, and the text for index 2 starts at x 220.
        val equalWidth = if (mDatas.isNullOrEmpty()) viewWidth else viewWidth / mDatas.size
        //左间距
        val startX = (equalWidth - rect.width()) / 2f

        if (mDatas.isNullOrEmpty()) {
            // An empty list is treated as a single slot spanning the whole width.
            onDrawNoDataText(canvas, 0, startX, equalWidth)
            return
        }
        mDatas.forEachIndexed { index, colorPanelDto ->
            if (colorPanelDto.angles.isNullOrEmpty()) onDrawNoDataText(canvas, index, startX, equalWidth)
        }

    }

    /**
     * 无数据，画方提示文本
     * @param canvas 画布
     * @param index 索引
     * @param startX ⬅️间距
     * @param equalWidth 等分宽度
     */
    private fun onDrawNoDataText(
        canvas: Canvas?,
        index: Int,
        startX: Float,
        equalWidth: Float
    ) {
        val x = startX + equalWidth * index
        // The baseline sits half the text-bounds height below the centre, which roughly centres
        // the text vertically.
        val y = viewHeight / 2f + rect.height() / 2f
        canvas?.drawText(noDataString, x, y, textPaint)
    }

}
