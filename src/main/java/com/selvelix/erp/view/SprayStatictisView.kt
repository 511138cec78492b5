/*
 * Fills a statistics card for one paint brand from a PaintingSummaryDto. The caller passes a brand
 * key, which picks the title and whether the cost ratio is computed as A1 paint. A null DTO leaves
 * the count empty, and the two rate fields show the text "null" because of string interpolation.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.bean.dto.PaintingSummaryDto
import com.selvelix.erp.databinding.ViewSprayStaticLayoutBinding
import com.selvelix.erp.utils.AmountUtils

class SprayStatictisView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewSprayStaticLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    val binding: ViewSprayStaticLayoutBinding

    fun setPaintSummaryDto(type: String, paintingSummaryDto: PaintingSummaryDto?) {

        // Unknown keys give an empty title, but the numbers are still filled.
        binding.tvSprayPaintTypeTitle.text = when (type) {
            "BASLAC" -> {
                "百事利水性统计"
            }
            "SELVELIX" -> {
                "以诺行水性统计"
            }
            "G1" -> {
                "巴斯夫水性统计"
            }
            else -> {
                ""
            }
        }
        binding.tvSurfaceCount.text = paintingSummaryDto?.surfaceCount ?: ""
        binding.tvSurfaceAmount.text =
            AmountUtils.amountFormatWithMark(paintingSummaryDto?.surfaceAmount)
        // Only "SELVELIX" is costed as A1 paint.
        val isA1Paint = type == "SELVELIX"
        // The A1 flag changes how getCostRatioPercent computes the ratio, so the same DTO can show
        // different rates under different keys.
        binding.tvCostRate.text = "${paintingSummaryDto?.getCostRatioPercent(isA1Paint)}"
        binding.tvWarrantRate.text = "${paintingSummaryDto?.warrentRatePercent}"
    }
}
