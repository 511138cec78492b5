/*
 * Binds merged spray and finished-goods inventory rows: the name with an optional serial, the
 * category, and a quantity line built from getMergeCount followed by the storage spec.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.bean.dto.MergeInventoryDto
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

/**
 * 操作 ： 喷涂库，成品库搜索列表
 */
class SearchSprayInventoryStorageAdapter : BaseSearchListAdapter<MergeInventoryDto>(R.layout.item_search_spray_inventory_storage_layout) {
    override fun convert(holder: BaseViewHolder, item: MergeInventoryDto) {
        // 名称 + 编码
        val name = matchString(item.goodsName)
        // A null or empty serial becomes an empty string, which still goes through matchString
        // before it is appended to the builder returned for the name.
        val spec = if (!item.goodsSerialNo.isNullOrEmpty()) "(${item.goodsSerialNo})" else ""
        holder.setText(R.id.tvGoodsNameAndSerialNo, name.append(matchString(spec)))

        // 类别
        holder.setText(R.id.tvGoodsCategoryName, "类别:${item.goodsCategory}")

        // 数量
        val builder = SpanUtils()
            .append("数量:").setForegroundColor(ResUtils.getColor(R.color.color_8c8c8c))
            .append(item.getMergeCount().toString())
            .append(item.goodsStorageSpec.toString())
        holder.setText(R.id.tvCount, builder.create())
    }
}
