/*
 * Lists the spare parts of a repair project with a name, a planned count and a total price. The
 * total is price times planCount, each turned into a BigDecimal and multiplied exactly before it
 * is converted to double for display.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.utils.StringUtils
import java.math.BigDecimal

/**
 * 维修项目对应零配件信息
 */
class PartsInfoAdapter :
    BaseQuickAdapter<ServiceGoodsDto, BaseViewHolder>(R.layout.item_parts_info_layout) {

    override fun convert(holder: BaseViewHolder, item: ServiceGoodsDto) {
        holder.setText(R.id.tvPartsName, item.goods?.name)
        holder.setText(R.id.tvPartsCount,"数量:"+item.planCount)
        // A null price, or one BigDecimal cannot parse, counts as zero, and planCount is handled
        // the same way below, so the total shows 0 instead of the bind failing; for example, price
        // 12.5 and planCount 2 give 25 before formatting.
        val price = if (item.price == null) {
            BigDecimal.ZERO
        } else {
            try {
                BigDecimal(item.price!!)
            } catch (e:Exception) {
                BigDecimal.ZERO
            }
        }
        val planCount = if (item.planCount == null) {
            BigDecimal.ZERO
        } else {
            try {
                BigDecimal(item.planCount!!)
            } catch (e:Exception) {
                BigDecimal.ZERO
            }
        }
        holder.setText(
            R.id.tvPartsMoney,
            "总价:" + StringUtils.handleDoubleToString(price.multiply(planCount).toDouble())
        )
    }
}
