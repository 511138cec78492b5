/*
 * Shows the goods lines of an inventory-in document in the shared purchase-goods layout, with the
 * comment field always hidden.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayInventoryInGoodsDto

class SprayInventoryInGoodsAdapter :
    BaseQuickAdapter<SprayInventoryInGoodsDto, BaseViewHolder>(R.layout.item_basf_purchase_goods_layout) {
    override fun convert(holder: BaseViewHolder, item: SprayInventoryInGoodsDto) {
        holder.setGone(R.id.tvComment, true)
        val serialNo = item.cloudGoodsSpecification?.goods?.serialNo
        holder.setText(
            R.id.tvName,
            item.cloudGoodsSpecification?.goods?.name + (if (serialNo.isNullOrEmpty()) "" else "(${serialNo})"),
        )
        holder.setText(R.id.tvCount,item.count?.toString())
        holder.setText(
            R.id.tvDeliverCount,
            "基本单位换算：${item.cloudGoodsSpecification?.weight}${item.cloudGoodsSpecification?.goods?.warehouseUnit}"
        )
        holder.setText(
            R.id.tvGoodsSpecification,
            "规格:${item.cloudGoodsSpecification?.name}"
        )
    }
}
