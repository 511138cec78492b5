/*
 * Binds the total-weight row: up to three weight strings fill tvTab2, tvTab3 and tvTab4 in order,
 * and a missing second or third entry hides its view. The second value is coloured by star level.
 * The surrounding container is hidden when neither the second nor the third value exists.
 */
package com.selvelix.erp.adapter.formula

import android.graphics.Color
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTotalWeightEntity
import com.selvelix.erp.utils.ResUtils

class FormulaGoodsTotalWeightProvider : BaseItemProvider<FormulaEntity>(){
    override val layoutId: Int = R.layout.item_create_formula_goods_total_weight_layout

    override val itemViewType: Int = 6

    override fun convert(helper: BaseViewHolder, item: FormulaEntity) {
        if(item !is FormulaGoodsTotalWeightEntity) return
        val weights = item.weights
        helper.setText(R.id.tvTab2, weights.firstOrNull())
        val tab3 = weights.getOrNull(1)
        helper.setGone(R.id.tvTab3, tab3 == null)
        helper.setText(R.id.tvTab3, tab3)
        val tab4 = weights.getOrNull(2)
        helper.setGone(R.id.tvTab4, tab4 == null)
        helper.setText(R.id.tvTab4, tab4)

        // Levels 1, 2 and 3 get fixed colours; anything else uses the neutral grey resource.
        val starColor = when {
            item.starLevel == "1" -> {
                Color.parseColor("#AD4545")
            }

            item.starLevel == "2" -> {
                Color.parseColor("#C9791C")
            }

            item.starLevel == "3" -> {
                Color.parseColor("#11B97F")
            }

            else -> {
                ResUtils.getColor(R.color.color_595959)
            }

        }
        helper.setTextColor(R.id.tvTab3, starColor)
        // With a single weight both optional cells are null, so llContainer is hidden.
        helper.setGone(R.id.llContainer, tab3 == null && tab4 ==null)
    }
}
