/*
 * Lists spray inventory-in documents with serial number, status, preparation time, warehouse and
 * count, and loads further pages through LoadMoreModule.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.bean.enum_.SprayInventoryInStatus
import com.selvelix.erp.utils.ResUtils

class SprayInventoryInAdapter :
    BaseQuickAdapter<SprayInventoryInDto, BaseViewHolder>(R.layout.item_spray_inventory_in_out_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SprayInventoryInDto) {
        holder.setText(R.id.tvSerialNo, item.documentSerialNo)
        holder.setText(R.id.tvStatus, item.documentStatus?.message)
        // The status text is red only for the PROPOSAL status and grey for every other status,
        // including a null one.
        if (item.documentStatus?.code == SprayInventoryInStatus.PROPOSAL.code) {
            holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_ff4d4f))
        } else {
            holder.setTextColor(R.id.tvStatus, ResUtils.getColor(R.color.color_BFBFBF))
        }
        // A timestamp with a 'T' between its date and time parts is shown with a space there
        // instead; a null time gives null text.
        holder.setText(R.id.tvTime, item.preparedDatetime?.replace("T", " "))
        holder.setText(R.id.tvWarehouse, "仓库:${item.warehouse?.name}")
        holder.setText(R.id.tvCount, "数量：${item.count}")

    }
}
