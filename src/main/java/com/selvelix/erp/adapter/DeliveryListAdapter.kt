/*
 * Binds stock-in goods rows into the purchase goods layout, showing goods name, purchase count,
 * this delivery's count and specification, while the layout's comment view is always hidden.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayStockInGoodsDto

/**
 * 接货单
 */
class DeliveryListAdapter : BaseQuickAdapter<SprayStockInGoodsDto, BaseViewHolder>(R.layout.item_basf_purchase_goods_layout){
    override fun convert(holder: BaseViewHolder, item: SprayStockInGoodsDto) {
        holder.setText(R.id.tvName, item.goods?.storageGoodsSpecification?.goods?.name)
        holder.setText(R.id.tvCount, item.purchaseCount)
        holder.setText(R.id.tvDeliverCount, "本次发货数量:${item.count}")
        holder.setText(R.id.tvGoodsSpecification, "规格:" + item.goods?.storageGoodsSpecification?.name)
        holder.setGone(R.id.tvComment, true)

    }
}
