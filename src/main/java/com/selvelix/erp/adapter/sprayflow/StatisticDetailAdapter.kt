/*
 * Fills statistic detail rows for work orders. Plate, serial number and times come from the
 * StatisticDetailDto itself, while jobs, advisor and current process are read through its nested
 * flowWorkOrderDto. When that nested object is null, those three fields receive null. A dispatcher
 * container is shown only for rows of the waiting type.
 */
package com.selvelix.erp.adapter.sprayflow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.StatisticDetailDto
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView

class StatisticDetailAdapter
    : BaseQuickAdapter<StatisticDetailDto, BaseViewHolder>(R.layout.item_spray_flow_service_statistic_detail_layout) {
    override fun convert(holder: BaseViewHolder, item: StatisticDetailDto) {
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPLateNo)?.setInfoData(item.carNumber + item.vehicleTypes)
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvSerialNo)?.setInfoData(item.workOrderNumber)
        // Entry time shown here is repairStartTime, not a creation time.
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvEnterTime)?.setInfoData(item.repairStartTime.replaceTimeStringToMinutes())
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPromiseTime)?.setInfoData(item.appointTime.replaceTimeStringToMinutes())
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPredictTime)?.setInfoData(item.predictDeliveryTime.replaceTimeStringToMinutes())
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPart)?.setInfoData(item.flowWorkOrderDto?.jobStrings)
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvAdvisor)?.setInfoData(item.flowWorkOrderDto?.serviceConsultant)
        // Only the exact string "wait" counts; any other value, null included, hides the
        // dispatcher container. For example, type "done" gives isWaitState false and
        // setGone(true).
        val isWaitState = item.type == "wait"
        holder.setGone(R.id.container_dispatcher, !isWaitState)
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvCurrentProcess)
            ?.setInfoData(item.flowWorkOrderDto?.currentProcessAndStatusString)

    }
}
