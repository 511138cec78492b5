/*
 * Custom card that inflates its own layout and applies the background, title text and colours from
 * its XML attributes at construction. Afterwards callers push amounts in. setAmount only changes
 * the formatted amount text. setAmounts also sends every value, converted to float, to the line
 * view.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutStatisticsCardBinding
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.AmountUtils

/**
 *统计卡片控件
 */
class StatisticsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutStatisticsCardBinding?


    init {
        binding = LayoutStatisticsCardBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StatisticsCardView)

        // 获取自定义属性值
        val backgroundDrawable = typedArray.getDrawable(R.styleable.StatisticsCardView_card_background) ?: context.getDrawable(R.drawable.app_bg_white_radius_4)
        // Falls back to the white rounded drawable when the attribute is missing, and the let
        // skips assignment if that lookup also yields null.
        backgroundDrawable?.let {
            background = it
        }
        val title = typedArray.getString(R.styleable.StatisticsCardView_card_title)
        binding?.tvTitle?.text = title

        // Title, amount and line colours each default to white when their attribute is absent.
        val titleColor = typedArray.getColor(R.styleable.StatisticsCardView_card_title_color, Color.WHITE)
        binding?.tvTitle?.setTextColor(titleColor)

        val amountColor = typedArray.getColor(R.styleable.StatisticsCardView_card_amount_color, Color.WHITE)
        binding?.tvAmount?.setTextColor(amountColor)

        val pathColor = typedArray.getColor(R.styleable.StatisticsCardView_card_line_color, Color.WHITE)
        binding?.lineView?.setDrawPathColor(pathColor)

        // 回收TypedArray
        typedArray.recycle()
    }

    fun setAmount(amount:String?){
        binding?.tvAmount?.text =
            AmountUtils.amountSmallFormatWithMark(amount, 18, true)
    }

    /**
     * The label shows the last element, so ["10", "25"] formats "25", and an empty list passes
     * null to the formatter. Every element is converted to float, in list order, as a line point.
     */
    fun setAmounts(amounts:List<String>){
        binding?.tvAmount?.text =
            AmountUtils.amountSmallFormatWithMark(amounts.lastOrNull(), 18, true)
        binding?.lineView?.setLinePoints(amounts.map { it.string2Bigdecimal().toFloat() })
    }
}
