/*
 * Binds extra service cost rows. The cost type decides the layout: other fees show the name as
 * given with count and price, and any other type shows the name converted from a decimal to a
 * percent and hides count and price.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceOtherCostDto
import com.selvelix.erp.bean.dto.ServiceOtherCostType
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.StringUtils

/**
 * isShowDelete is read on each bind, so a change shows only on rebound rows.
 */
class FeeAdapter(
    var isShowDelete: Boolean = true
) : BaseQuickAdapter<ServiceOtherCostDto,BaseViewHolder>(R.layout.item_add_fee_layout) {


    override fun convert(holder: BaseViewHolder, item: ServiceOtherCostDto) {
        val other = item.type?.code == ServiceOtherCostType.OTHER_FEE.code
        holder.setText(R.id.tvNameOrRate,if(other) item.name else StringUtils.handleDecimalToPercent(item.name))
        holder.setGone(R.id.tvCount,!other)
        holder.setGone(R.id.tvPrice,!other)
        holder.setText(R.id.tvCount,item.count)
        holder.setText(R.id.tvPrice,AmountUtils.amountWithMark(item.price,isMark = true))
        // Hidden when the comment is null or empty. The text is set either way.
        holder.setGone(R.id.tvComment,item.comment == null || item.comment!!.isEmpty())
        holder.setText(R.id.tvComment,"备注:${item.comment}")
        holder.setGone(R.id.ivDeleteFee,!isShowDelete)
    }
}
