/*
 * Binds one goods row of the formula list. Items that aren't FormulaGoodsEntity are ignored;
 * otherwise the row gets the serial number with the goods name and the recorded weight. The
 * display type then decides whether the container is hidden and how the recommended-weight and
 * change columns look: an adjusted weight with a signed, coloured difference, a direction label
 * with an arrow, a dash, or nothing. Each branch sets both columns' visibility, because recycled
 * views keep what an earlier row left.
 */
package com.selvelix.erp.adapter.formula

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsEntity
import com.selvelix.erp.bean.entity.GoodsDisplayType
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.ResUtils
import java.math.BigDecimal

/**
 * The adapter routes rows to this provider by itemViewType 4, so that value must match what the
 * adapter reports for goods rows.
 */
class FormulaGoodsProvider : BaseItemProvider<FormulaEntity>() {
    override val layoutId: Int = R.layout.item_create_formula_goods_layout

    override val itemViewType: Int = 4

    override fun convert(helper: BaseViewHolder, item: FormulaEntity) {
        // convert receives the shared base type; a row of any other subclass leaves the view as it
        // was.
        if (item !is FormulaGoodsEntity) return
        val goods = item.goods
        // String templates turn a null goods or name into the text null, so a missing goods shows
        // as null(null).
        helper.setText(
            R.id.tvGoodsSerialNo,
            goods.goods?.serialno + "(${goods.goods?.goods?.name})"
        )
        // The weight string becomes a BigDecimal and then two decimals; if any step yields null,
        // the cell shows a dash.
        helper.setText(R.id.tvGoodsWeight, goods.weight?.string2Bigdecimal()?.toDecimal2()?.toPlainString()?:"-")
        if(item.goodsType == GoodsDisplayType.PAINT_SIMAPLE || item.goodsType == GoodsDisplayType.LAB_FORMULA || item.goodsType == GoodsDisplayType.SPRAY_ORDER_COLOR_PANEL_SURE){
            helper.setGone(R.id.llContainer, true)
        }else{
            helper.setGone(R.id.llContainer, false)
        }

        // Clears any arrow the qualitative branch set on this view in an earlier bind; without it,
        // a reused row would keep a stale icon.
        helper.getViewOrNull<TextView>(R.id.tvGoodsRecommandWeight)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        when (item.goodsType) {
            GoodsDisplayType.ALGORITHMIC_FORMULA_ARTION -> {
                helper.setGone(R.id.tvGoodsRecommandWeight, false)


                // 展示推荐重量
                val displayWeight = goods.adjustWeight?.toBigDecimalOrNull()

                helper.setText(
                    R.id.tvGoodsRecommandWeight,
                    displayWeight?.toDecimal2()?.toPlainString() ?: "-"
                )

                // 隐藏 增加/减少/不变
                helper.setGone(R.id.tvValue, goods.adjustWeight.isNullOrEmpty())


                val currentWeight = goods.weight
                // A dash adjusted weight or a missing current weight leaves nothing to compare, so
                // the cell shows a dash.
                if (goods.adjustWeight == "-" || currentWeight.isNullOrEmpty()) {
                    helper.setText(R.id.tvValue, "-")
                } else {
                    // The sign of diff picks text and colour: 1.5 gives +1.5 in red, -0.3 gives
                    // -0.3 in green, and zero gives a grey dash; compareTo treats 0 and 0.00
                    // alike.
                    val diff = goods.diff
                    val text = when {
                        diff.compareTo(BigDecimal.ZERO) > 0 -> "+${diff.toPlainString()}"
                        diff.compareTo(BigDecimal.ZERO) < 0 -> diff.toPlainString()
                        else -> "-"
                    }
                    val textColorRes = when {
                        diff.compareTo(BigDecimal.ZERO) > 0 -> R.color.color_e34d59  // 正数红色 配方重量-实际重量>0 增加
                        diff.compareTo(BigDecimal.ZERO) < 0 -> R.color.color_00a870  // 负数绿色 配方重量-实际重量<0 减少
                        else -> R.color.color_595959
                    }
                    helper.setText(R.id.tvValue, text)
                    helper.setTextColorRes(R.id.tvValue, textColorRes)
                }


            }
            GoodsDisplayType.ALGORITHMIC_FORMULA_QUALITATIVE -> {
                helper.setGone(R.id.tvGoodsRecommandWeight, false)
                // Any direction other than add or reduce, null included, shows the unchanged label
                // and the flat icon.
                val displayText = when(goods.direction){
                    "add" -> "增加"
                    "reduce" -> "减少"
                    else -> "不变"
                }

                val displayIcon = when (goods.direction) {
                    "add" -> R.drawable.icon_goods_increment       // 上箭头
                    "reduce" -> R.drawable.icon_goods_reduce // 下箭头
                    else -> R.drawable.icon_goods_same             // 横线
                }

                helper.setText(R.id.tvGoodsRecommandWeight, displayText)
                val tv = helper.getViewOrNull<TextView>(R.id.tvGoodsRecommandWeight)
                tv?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(displayIcon), null, null, null)
                helper.setGone(R.id.tvValue, true)

            }
            GoodsDisplayType.ALOGORITHMIC_FORMULA_NONADJUST -> {
                helper.setGone(R.id.tvGoodsRecommandWeight, false)
                helper.setText(R.id.tvGoodsRecommandWeight, "-")
                helper.setGone(R.id.tvValue, true)
            }
            else -> {
                helper.setGone(R.id.tvGoodsRecommandWeight, true)
                helper.setGone(R.id.tvValue, true)
            }
        }

        // Star levels 1, 2 and 3 map to fixed colours; any other value, null included, falls back
        // to the neutral grey resource.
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

    }
}
