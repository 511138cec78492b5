/*
 * Binds one InventoryDto per material search row, showing the name with its OEM code, a check
 * mark, a formatted price and the stock count with its unit; LoadMoreModule adds the list
 * library's load-more support.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.InventoryDto
import com.selvelix.erp.utils.AmountUtils

/**
 * 操作 ： 物料搜所列表
 */
class SearchMaterialAdapter(val branchId: Long?) : BaseQuickAdapter<InventoryDto, BaseViewHolder>(R.layout.item_search_material_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InventoryDto) {
        // 编码，如果有 oem
        val goodsCode = if (!item.goods?.oem.isNullOrEmpty()) "(${item.goods?.oem})" else ""
        holder.setText(R.id.tvMaterialName, (item.goods?.name ?: "") + goodsCode)
        // The selected state comes from the item's isChecked flag, so the check mark follows the
        // data each time the row is rebound.
        holder.getView<ImageView>(R.id.ivCheck).isSelected = item.isChecked
        holder.setText(R.id.tvAmount, AmountUtils.amountFormatWithMark(item.servicePrice, true))
        holder.setText(R.id.tvInventoryCount, "${item.count}(${item.goods?.warehouseUnit})")
    }
}
