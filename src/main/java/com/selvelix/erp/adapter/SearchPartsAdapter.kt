/*
 * Fills each parts search row with the GoodsDto name and its serial number behind a label,
 * chaining the setText calls on the holder.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.GoodsDto

/**
 * 操作 ： 配件搜所列表
 */
class SearchPartsAdapter : BaseQuickAdapter<GoodsDto, BaseViewHolder>(R.layout.item_search_parts_layout) {
    override fun convert(holder: BaseViewHolder, item: GoodsDto) {
        holder.setText(R.id.tvPartsName, item.name) // 名称
                .setText(R.id.tvSerialNo, "编码：${item.serialNo}")
    }
}
