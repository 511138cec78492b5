/*
 * Binds each goods line of a stock transfer out onto a shared goods-row layout, showing the goods
 * name, the count, the base-unit conversion (weight plus warehouse unit) and the specification
 * name.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutGoodsDto

class StockTransferOutGoodsAdapter : BaseQuickAdapter<EnocloudStockTransferOutGoodsDto, BaseViewHolder>(R.layout.item_basf_purchase_goods_layout) {

    override fun convert(holder: BaseViewHolder, item: EnocloudStockTransferOutGoodsDto) {
        // The shared layout has a comment view that this list does not fill, so it is hidden on
        // every bind.
        holder.setGone(R.id.tvComment, true)
        val serialNo = item.goodsSpecification?.goods?.serialNo
        // The serial number is appended in parentheses only when non-empty, e.g. "Bolt" with
        // serial "B12" shows "Bolt(B12)".
        holder.setText(R.id.tvName, item.goodsSpecification?.goods?.name + if (!serialNo.isNullOrEmpty()) "($serialNo)" else "")
        holder.setText(R.id.tvCount, item.count)
        holder.setText(R.id.tvDeliverCount, "基本单位换算:${item.goodsSpecification?.weight}${item.goodsSpecification?.goods?.warehouseUnit}")
        holder.setText(R.id.tvGoodsSpecification, "规格:${item.goodsSpecification?.name}")
    }
}
