/*
 * Shows each work order in a spray shop service list as a set of labelled info fields. One convert
 * pass copies the plate with vehicle type, serial number, three times, jobs, advisor and current
 * process onto SprayShopInfoTextView widgets. Each time string goes through
 * replaceTimeStringToMinutes before display. Views are fetched with getViewOrNull, so a row layout
 * lacking one of these ids just skips that field.
 */
package com.selvelix.erp.adapter.sprayflow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView

class SprayShopServiceListAdapter :
    BaseQuickAdapter<FlowWorkOrderDto, BaseViewHolder>(
        R.layout.item_spray_shop_service_layout
    ) {

    override fun convert(holder: BaseViewHolder, item: FlowWorkOrderDto) {
        // Plate number and vehicle types are joined with no separator between them.
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPLateNo)
            ?.setInfoData(item.carNumber + item.vehicleTypes)

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvSerialNo)
            ?.setInfoData(item.workOrderNumber)

        // Entry time here comes from createDatetime; the other lists use repairStartTime instead.
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvEnterTime)
            ?.setInfoData(item.createDatetime.replaceTimeStringToMinutes())

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPromiseTime)
            ?.setInfoData(item.appointTime.replaceTimeStringToMinutes())

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPredictTime)
            ?.setInfoData(item.predictDeliveryTime.replaceTimeStringToMinutes())

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPart)
            ?.setInfoData(item.jobStrings)

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvAdvisor)
            ?.setInfoData(item.serviceConsultant)

        // The process text is taken ready-built from currentProcessAndStatusString rather than
        // assembled here.
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvCurrentProcess)
            ?.setInfoData(item.currentProcessAndStatusString)
    }
}
