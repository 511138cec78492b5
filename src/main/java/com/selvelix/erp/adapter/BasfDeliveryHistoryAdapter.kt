/*
 * Lists past delivery records with paging through LoadMoreModule. Each row shows the serial
 * number, the destination warehouse and the quantity shipped.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayStockInDto

class BasfDeliveryHistoryAdapter : BaseQuickAdapter<SprayStockInDto, BaseViewHolder>(R.layout.item_delivery_history_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SprayStockInDto) {
        holder.setText(R.id.tvDeliveryNumber, item.serialNo)
        // The warehouse name is reached through sprayPurchase, purchase and warehouse, and any
        // missing link yields null text.
        holder.setText(R.id.tvDeliveryDestinitation, item.sprayPurchase?.purchase?.warehouse?.name)
        holder.setText(R.id.tvDeliverCount, "本次发货数量：${item.totalCount}")
    }
}
