/*
 * Binds SprayFormulaDto rows into item_spray_formula_layout; convert passes straight through to
 * bindAlgorithmicFormula. Each row shows a paint type badge, the colour name and code, the vehicle
 * spec, a line with the procedure and reference count, and a colour swatch. The check icon is
 * always hidden.
 */
package com.selvelix.erp.modules.order.color.formula

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.SprayFormulaDto
import com.selvelix.erp.bean.enum_.PaintType
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ColorPanelColorView

class SprayFormulaAdapter : BaseQuickAdapter<SprayFormulaDto, BaseViewHolder>(R.layout.item_spray_formula_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SprayFormulaDto) {
        bindAlgorithmicFormula(holder, item)
    }

    private fun bindAlgorithmicFormula(holder: BaseViewHolder, item: SprayFormulaDto) {
        // Evaluated once, on first use by the background call, and reused for the text colour. A
        // null paintType gives false, so the badge gets the blue styling.
        val isBasfWater by lazy { item.paintType?.code == PaintType.BASF_WATER.code }
        // Removes "水性" and "油性" from the message, so "X水性" is shown as "X". A null paintType
        // leaves the badge text null.
        holder.setText(
            R.id.tvPaintType, item.paintType?.message?.replace("水性", "")
                ?.replace("油性", "")
        )
        holder.setBackgroundResource(
            R.id.tvPaintType,
            if (isBasfWater) R.drawable.app_bg_666666_radius else R.drawable.app_bg_5469d4_storke_radius
        )

        holder.setTextColorRes(
            R.id.tvPaintType, if (isBasfWater) R.color.color_666666 else R.color.color_5469d4
        )

        holder.setText(
            R.id.tvName, StringUtils.handleColorCodeAndName(item.colorName, item.colorCode)
        )
        holder.setText(
            R.id.tvVehicleSpec, StringUtils.handleVehicleSpecString(
                item.vehicleSpec, item.startYear, item.colorCode, true
            )
        )
        holder.setText(R.id.tvValues, getSpannableStringBuilder(item))
        // Passing false to setGone makes the values line visible.
        holder.setGone(R.id.tvValues, false)
        holder.getViewOrNull<ColorPanelColorView>(R.id.ivColor)?.apply {
            // A null colorPanel is replaced by a default ColorPanelDto, so the view always gets a
            // one-element list.
            setColorPanels(listOf(item.colorPanel ?: ColorPanelDto()))
        }
        holder.setGone(R.id.ivCheck, true)
    }

    /**
     * Builds "<procedure message> 调用<count>次", with setForegroundColor called after the message
     * and after the count. A formula with no procedureType uses the STEPS_2 lookup, and a null
     * message becomes an empty string.
     */
    private fun getSpannableStringBuilder(formula: SprayFormulaDto): SpannableStringBuilder {
        val procedureType = formula.procedureType ?: ProcedureType.STEPS_2.toLookup()
        val referencedCount = formula.referencedCount

        val color5968 = ResUtils.getColor(R.color.color_5968cd)
        val spans = SpanUtils().append(procedureType.message ?: "").setForegroundColor(color5968).run {
            append(" 调用").append(referencedCount.toString()).setForegroundColor(color5968).append("次")
        }
        return spans.create()
    }
}
