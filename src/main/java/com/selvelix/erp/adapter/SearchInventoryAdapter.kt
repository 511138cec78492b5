/*
 * Binds inventory search results of either dto type to one row layout: a name line, a middle line
 * chosen by the item's runtime type, and a stock line. Both span builders pass their finished text
 * through the base adapter's matchString before it is shown.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.bean.dto.IInventoryQueryDto
import com.selvelix.erp.bean.dto.InventoryConfigQueryDto
import com.selvelix.erp.bean.dto.InventoryQueryDto
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

import kotlin.Pair

/**
 * 操作 ： 库存成品搜索列表
 */
class SearchInventoryAdapter : BaseSearchListAdapter<IInventoryQueryDto>(R.layout.item_search_inventory_layout) {
    override fun convert(holder: BaseViewHolder, item: IInventoryQueryDto) {
        holder.setText(R.id.tvGoodsNameAndSerialNo, getGoodsNameString(item))
        // The same view shows the batch number for InventoryQueryDto, falling back to 无 when it is
        // null, and the warehouse name for InventoryConfigQueryDto; any other implementation sets
        // nothing here, so the row keeps whatever text it held before.
        when (item) {
            is InventoryQueryDto -> {
                holder.setText(R.id.tvbatchNoOr, "批次号:${item.batchNo ?: "无"}")
            }
            is InventoryConfigQueryDto -> {
                holder.setText(R.id.tvbatchNoOr, "仓库:${item.warehouseName}")
            }
        }
        holder.setText(R.id.tvCount, getBatchNoString(item))
    }

    private fun getGoodsNameString(item: IInventoryQueryDto): SpannableStringBuilder {
        val builder = SpanUtils()
            .append(item.goodsName ?: "")
        // The serial number is wrapped in parentheses and appended only when it is non-empty, so a
        // blank serial adds no empty brackets.
        if (!item.goodsSerialNo.isNullOrEmpty()) {
            builder.append("(" + item.goodsSerialNo + ")").setFontSize(12, true)
        }
        return builder.create().apply { matchString(this) }
    }

    private fun getBatchNoString(item: IInventoryQueryDto): SpannableStringBuilder {
        // Each branch yields a count and unit pair. The config dto prints its decimal with
        // toPlainString so no exponent appears, e.g. 1E+2 renders as 100, and any other type falls
        // back to 0 with no unit.
        val countAndUnit = when (item) {
            is InventoryQueryDto -> Pair(item.count, item.warehouseUnit ?: "")
            is InventoryConfigQueryDto -> Pair(item.stockCount.toPlainString(), item.firstGoodsSpecificationName)
            else -> Pair("0", "")
        }
        return SpanUtils().append("库存:")
            .setForegroundColor(ResUtils.getColor(R.color.color_8c8c8c))
            .append(countAndUnit.first.toString())
            .append(countAndUnit.second ?: "")
            .create().apply { matchString(this) }
    }
}
