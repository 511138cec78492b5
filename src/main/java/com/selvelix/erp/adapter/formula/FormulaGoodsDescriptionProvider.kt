/*
 * Binds the dye-description row, showing the colorant count and the vehicle spec of a
 * FormulaGoodsDescriptionEntity.
 */
package com.selvelix.erp.adapter.formula

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsDescriptionEntity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

/**
 * 染料说明
 */
class FormulaGoodsDescriptionProvider : BaseItemProvider<FormulaEntity>() {

    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.item_create_formula_description_layout

    override fun convert(
        helper: BaseViewHolder,
        item: FormulaEntity
    ) {
        if (item !is FormulaGoodsDescriptionEntity) return
        // Builds "色母数:" + count + "个" with only the count in color_5968cd, so a count of 3 reads
        // 色母数:3个.
        val description = SpanUtils()
            .append("色母数:")
            .append(item.goodsCount.toString())
            .setForegroundColor(ResUtils.getColor(R.color.color_5968cd))
            .append("个")
            .create()
        // Only a negative count hides the line, so a count of zero is still shown.
        helper.setGone(
            R.id.tvGoodsCount,
            item.goodsCount < 0
        )
        helper.setText(
            R.id.tvGoodsCount, description
        )
        // A null vehicle spec is shown as empty text rather than leaving the recycled row's old
        // value.
        helper.setText(
            R.id.tvVehicle, item.vehicleSpecString ?: ""
        )
    }
}
