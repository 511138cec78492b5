/*
 * Binds one goods shipment schedule row: name, status text, a done icon, logistics text, piece
 * count, an optional comment block and an optional ship/arrival date block. Whether each block is
 * visible depends on which fields are present.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.TenantConvertGoodsScheduleDto
import com.selvelix.erp.bean.enum_.TenantConvertGoodsScheduleStatus

class TenantConvertGoodsAdapter : BaseQuickAdapter<TenantConvertGoodsScheduleDto, BaseViewHolder>(R.layout.item_tenant_convert_goods_layout) {
    override fun convert(holder: BaseViewHolder, item: TenantConvertGoodsScheduleDto) {
        holder.setText(R.id.tvGoodsName, item.name)
        // The done icon shows only when the status code equals CLOSED; a null status hides it.
        holder.setGone(R.id.ivDone, item.status?.code != TenantConvertGoodsScheduleStatus.CLOSED.code)
        holder.setText(R.id.tvStatus, item.status?.message)
        // Both company and tracking number must be non-empty; if either is missing, a fixed
        // placeholder is shown instead.
        val isContailLogistics = !item.logisticsCompany.isNullOrEmpty() && !item.logisticsSerialNo.isNullOrEmpty()
        val logistics = if (isContailLogistics) "${item.logisticsCompany}:${item.logisticsSerialNo}" else "暂无物流信息"
        holder.setText(R.id.tvlogistics, logistics)
        holder.setText(R.id.tvGoodsCount, "件数:${item.count}")
        holder.setGone(R.id.llCommentContainer, item.comment.isNullOrEmpty())
        holder.setGone(R.id.viewLineComment, item.comment.isNullOrEmpty())
        holder.setText(R.id.tvComment, item.comment)
        // The date block and its divider hide only when both dates are empty. The arrow shows only
        // when both are set, so a lone ship date appears without an arrow.
        holder.setGone(R.id.viewLineTime, item.shipDate.isNullOrEmpty() && item.deliverDate.isNullOrEmpty())
        holder.setVisible(R.id.ivDeliverArrow, !item.shipDate.isNullOrEmpty() && !item.deliverDate.isNullOrEmpty())
        holder.setGone(R.id.lllogisticsDateContainer, item.shipDate.isNullOrEmpty() && item.deliverDate.isNullOrEmpty())
        holder.setText(R.id.tvShipDate, if (!item.shipDate.isNullOrEmpty()) "${item.shipDate}发货" else "")
        holder.setText(R.id.tvDeliverDate, if (!item.deliverDate.isNullOrEmpty()) "${item.deliverDate}到货" else "")
    }
}
