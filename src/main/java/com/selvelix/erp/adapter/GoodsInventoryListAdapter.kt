/*
 * Binds inventory records into list rows for an adapter that supports load-more paging. Each row
 * shows the goods name with an optional serial number, a second line chosen by the record's
 * concrete type, and a stock line. `convert` checks the runtime type of `IInventoryQueryDto` both
 * there and in `getBatchNoString`. Only `InventoryQueryDto` and `InventoryConfigQueryDto` set the
 * second line and supply real counts; any other type shows stock 0 with no unit.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.IInventoryQueryDto
import com.selvelix.erp.bean.dto.InventoryConfigQueryDto
import com.selvelix.erp.bean.dto.InventoryQueryDto
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

class GoodsInventoryListAdapter:
    BaseQuickAdapter<IInventoryQueryDto, BaseViewHolder>(R.layout.item_material_inventory_layout)
    , LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IInventoryQueryDto) {
        holder.setText(R.id.tvGoodsNameAndSerialNo,getGoodsNameString(item))
        // The same view shows the batch number for plain inventory records, or "无" when it is
        // null, and the warehouse name for config records.
        when(item){
            is InventoryQueryDto -> {
                holder.setText(R.id.tvbatchNoOr,"批次号:${item.batchNo?:"无"}")
            }
            is InventoryConfigQueryDto -> {
                holder.setText(R.id.tvbatchNoOr,"仓库:${item.warehouseName}")
            }
        }


        holder.setText(R.id.tvCount,getBatchNoString(item))
    }

    private fun getGoodsNameString(item:IInventoryQueryDto):SpannableStringBuilder{
        return SpanUtils().append(item.goodsName?:"")
            .apply {
                // The serial number is appended in parentheses at a smaller size only when
                // non-empty, so name "Bolt" with serial "A1" renders as "Bolt(A1)".
                if(!item.goodsSerialNo.isNullOrEmpty()){
                    this.append("(${item.goodsSerialNo})").setFontSize(12,true)
                }
            }.create()
    }

    private fun getBatchNoString(item:IInventoryQueryDto):SpannableStringBuilder{
        val (count,unit) = when(item){
            is InventoryQueryDto -> {
                Pair(item.count,item.warehouseUnit?:"")
            }
            is InventoryConfigQueryDto -> {
                // For a BigDecimal stock count, toPlainString keeps the value out of exponent
                // form, so 1E+2 prints as "100".
                Pair(item.stockCount.toPlainString(),item.firstGoodsSpecificationName?:"")
            }
            else -> Pair("0","")
        }
        // Only the "库存:" label takes the grey colour; count and unit follow with no separator, so
        // count 5 and unit 箱 render as "库存:5箱".
        return SpanUtils().append("库存:")
            .setForegroundColor(ResUtils.getColor(R.color.color_8c8c8c))
            .append(count.toString()).append(unit?:"")
            .create()
    }
}
