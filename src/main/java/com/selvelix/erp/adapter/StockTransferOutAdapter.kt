/*
 * Renders stock-transfer-out records in a paged list, with LoadMoreModule letting the list attach
 * a load-more footer. Each row shows the serial number, a colour-coded status, the prepared time,
 * the source warehouse and the total count.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.bean.enum_.StockTransferOutStatus
import com.selvelix.erp.utils.ResUtils

class StockTransferOutAdapter: BaseQuickAdapter<EnocloudStockTransferOutDto, BaseViewHolder>(R.layout.item_spray_inventory_in_out_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EnocloudStockTransferOutDto) {
        holder.setText(R.id.tvSerialNo, item.serialNo)
        holder.setText(R.id.tvStatus, item.status?.message)
        // The colour depends on the status code, not the message: proposals get one colour,
        // audited records another, and any other or null status falls to the grey branch.
        when(item.status?.code){
            StockTransferOutStatus.PROPOSAL.code->{
                holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_ff4d4f))
            }
            StockTransferOutStatus.AUDITED.code->{
                holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_5469d4))
            }
            else->{
                holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_BFBFBF))
            }
        }
        // Replaces the ISO-style 'T' between date and time with a space for display; a null time
        // is passed through as null.
        holder.setText(R.id.tvTime, item.preparedDatetime?.replace("T", " "))
        holder.setText(R.id.tvWarehouse, "仓库:${item.fromWarehouse?.name}")
        holder.setText(R.id.tvCount, "数量："+item.totalCount)

    }


}
