/*
 * Pages through work orders, using LoadMoreModule so the base adapter can add a load-more footer.
 * Each row shows plate with vehicle type, serial number, part count, formatted surface area and
 * the job text. All fields go through SprayShopInfoTextView.setInfoData, looked up with
 * getViewOrNull.
 */
package com.selvelix.erp.adapter.sprayflow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView
import com.selvelix.lib_base.toDecimal2

class SurfaceListAdapter :
    BaseQuickAdapter<FlowWorkOrderDto, BaseViewHolder>(
        R.layout.item_surface_layout
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FlowWorkOrderDto) {
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPLateNo)
            ?.setInfoData(item.carNumber + item.vehicleTypes)

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvSerialNo)
            ?.setInfoData(item.workOrderNumber)

        // The count is turned into text with toString, so 3 shows as "3".
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPartCount)
            ?.setInfoData(item.plateCount.toString())

        // Surface count gets two decimals and a square-metre suffix, e.g. 12.5 shows as "12.50m²".
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvSurfaceCount)
            ?.setInfoData("${item.surfaceCount.toBigDecimal().toDecimal2().toPlainString()}m²")

        // The maintenance field reuses jobStrings, the same text other lists show as the part
        // field.
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvMaintenance)
            ?.setInfoData(item.jobStrings)
    }
}
