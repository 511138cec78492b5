/*
 * Shows one colorimeter verification round of up to three measurements: a delta line, three
 * per-measurement icons, a round result icon and a rounded background with a colored border.
 * Callers pass history entries through addData or setData and switch measuring on and off. Each of
 * these calls redraws the whole view through resetUI, which derives every icon and the border from
 * the histories list alone. The round fails once any entry fails, passes only with three passing
 * entries, and otherwise stays pending.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto
import com.selvelix.erp.databinding.LayoutSpectroCheckLoopViewBinding
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.utils.ScreenUtils

/**
 * 色差仪核查循环
 */
class SpectroCheckLoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: LayoutSpectroCheckLoopViewBinding = LayoutSpectroCheckLoopViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Read from the loopIndex attribute with a default of 1. Value 1 labels the waiting text as
     * the first round, and any other value labels it as the second.
     */
    private var loopIndex: Int = 1
    private val histories by lazy { arrayListOf<SpectroVerifyHistoryDto>() }

    /**
     * Index of the slot that the next measurement fills. For example, after two entries next is 2,
     * so the third icon shows the measuring state while measuring is true.
     */
    var next: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SpectroCheckLoopView).apply {
            loopIndex = getInteger(R.styleable.SpectroCheckLoopView_loopIndex, 1)
            recycle()
        }
        // Must be set before resetUI, because setMeasureImageResource reads it.
        next = 0
        resetUI()
    }

    private fun getLeftDeltaTextString(): SpannableStringBuilder {
        val utils = SpanUtils()
        val data = histories.lastOrNull()
        if (null == data) {
            val chineseText = when (loopIndex) {
                1 -> {
                    "一"
                }
                else -> {
                    "二"
                }
            }
            utils.append("第${chineseText}轮等待测量")
        } else {
            // Shows the latest entry's delta followed by "(<=threshold)" in green when the entry
            // passes, or "(>threshold)" in red when it fails.
            utils.append(data.getDeltaDecimal2())
                .append(
                    "(${
                        when (data.isPass()) {
                            true -> {
                                "<="
                            }
                            else -> {
                                ">"
                            }
                        }
                    }${data.getThresholdDecimal2()})"
                )
                .setForegroundColor(ResUtils.getColor(if (data.isPass()) R.color.color_00a870 else R.color.color_e34d59))
        }
        return utils.create()
    }

    /**
     * Any failing entry gives false at once. With exactly three entries that all pass the result
     * is true. Any other count gives null, so two passing entries still count as pending.
     */
    fun getResult(): Boolean? {
        histories.forEach {
            if (!it.isPass()) {
                return false
            }
        }
        if (histories.size == 3) {
            histories.forEach {
                if (!it.isPass()) {
                    return null
                }
            }
            return true
        }
        return null
    }

    var measuring: Boolean = false
        set(value) {
            field = value
            resetUI()
        }

    var current: Int = 0

    fun addData(spectroVerifyHistoryDto: SpectroVerifyHistoryDto) {
        histories.add(spectroVerifyHistoryDto)
        resetUI()
        // Runs after resetUI, so the icons drawn here use the previous next value until the next
        // redraw.
        next = histories.size
    }

    fun setData(data: List<SpectroVerifyHistoryDto>) {
        histories.clear()
        histories.addAll(data)
        resetUI()
        next = histories.size
    }

    private fun resetUI() {
        binding.tvDelta.text = getLeftDeltaTextString()
        setMeasureImageResource(binding.ivMeasure01, 0)
        setMeasureImageResource(binding.ivMeasure02, 1)
        setMeasureImageResource(binding.ivMeasure03, 2)
        // The measuring state takes priority over any result, so the result icon shows measuring
        // even when the entries already decide the round.
        val imageResId = when {
            measuring -> R.drawable.icon_check_measuring
            getResult() == true -> R.drawable.icon_check_pass
            getResult() == false -> R.drawable.icon_check_fail
            else -> R.drawable.icon_check_wait_measure
        }
        binding.ivResult.setImageResource(imageResId)
        binding.root.background = getLoopBackground()
    }

    private fun setMeasureImageResource(imageView: ImageView, index: Int) {
        val data = histories.getOrNull(index)
        val imageRes = when {
            // This check comes before the data checks, so while measuring the slot at next shows
            // the measuring icon even if it already holds an entry.
            next == index && measuring -> R.drawable.icon_single_check_measuring
            null != data && data.isPass() -> R.drawable.icon_single_check_pass
            null != data && !data.isPass() -> R.drawable.icon_single_check_error
            else -> R.drawable.icon_single_check_waite
        }
        imageView.setImageResource(imageRes)
    }

    /**
     * Builds the border: blue while measuring, no stroke when there are no entries, red on any
     * failure, and green only for three passing entries. The stroke width of 2 is in pixels, not
     * dp.
     */
    private fun getLoopBackground(): GradientDrawable {
        val bg = GradientDrawable()
        bg.setColor(ResUtils.getColor(R.color.color_f5f5f5))
        bg.cornerRadius = ScreenUtils.dp2px(8F).toFloat()
        if (measuring) {
            bg.setStroke(2, Color.parseColor("#3491FA"))
            return bg
        }
        if (histories.isEmpty()) {
            return bg
        }
        histories.forEach {
            if (!it.isPass()) {
                bg.setStroke(2, ResUtils.getColor(R.color.color_e34d59))
                return bg
            }
        }
        if (histories.size == 3) {
            histories.forEach {
                if (!it.isPass()) {
                    return bg
                }
            }
            bg.setStroke(2, ResUtils.getColor(R.color.color_00a870))
        }
        return bg
    }
}
