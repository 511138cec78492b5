/*
 * Binds each purchase goods row with its goods name, ordered count, delivered count, specification
 * and comment.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudPurchaseGoodsDto

class BasfPurchaseGoodsListAdapter : BaseQuickAdapter<EnocloudPurchaseGoodsDto, BaseViewHolder>(R.layout.item_basf_purchase_goods_layout) {

    override fun convert(holder: BaseViewHolder, item: EnocloudPurchaseGoodsDto) {
        holder.setText(R.id.tvName, item.goodsSpecification?.goods?.name)
        holder.setText(R.id.tvCount, item.count)
        holder.setText(R.id.tvDeliverCount, "已发货数量：${item.deliverCount}")
        holder.setText(R.id.tvGoodsSpecification, "规格:${item.goodsSpecification?.name}")
        holder.setText(R.id.tvComment, "备注:${item.comment}")
        // The comment line is hidden when the comment is null or empty, so a row without a comment
        // shows no bare label.
        holder.setGone(R.id.tvComment, item.comment.isNullOrEmpty())
    }
}
