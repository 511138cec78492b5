/*
 * Lists merged inventory records as styled text: the goods name with a serial suffix at a separate
 * font size, the category, and a quantity line built from the merged count and storage unit.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MergeInventoryDto
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

class SprayInventoryStorageAdapter :
    BaseQuickAdapter<MergeInventoryDto, BaseViewHolder>(R.layout.item_spray_inventory_storage_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MergeInventoryDto) {
        val spanUtils = SpanUtils().append(item.goodsName ?: "")
        // The serial part is added only when it is non-null and non-empty, so a blank serial
        // leaves just the name.
        item.goodsSerialNo?.let {
            if (it.isNotEmpty()) {
                spanUtils.append("($it)").setFontSize(12, true)
            }
        }
        holder.setText(R.id.tvGoodsNameAndSerialNo, spanUtils.create())
        holder.setText(R.id.tvGoodsCategoryName, "类别:${item.goodsCategory}")
        // The count comes from getMergeCount, and the unit falls back to 罐 when goodsStorageSpec
        // is null; for example, count 3 with no spec reads 数量:3罐.
        val spanUtils1 = SpanUtils()
            .append("数量:")
            .setForegroundColor(ResUtils.getColor(R.color.color_8c8c8c))
            .append("${item.getMergeCount()}")
            .append(item.goodsStorageSpec ?: "罐")
        holder.setText(
            R.id.tvCount,
            spanUtils1.create()
        )
    }
}
