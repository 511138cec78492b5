/*
 * Lists work orders for one technician tab, paging through LoadMoreModule. The constructor's list
 * becomes the adapter's initial data, and type holds a tab code fixed for the adapter's life. Per
 * row, convert fills the usual info fields, picks one status label from the tab code, and looks up
 * the item's lateType among FlowWorkOrderLateType entries. A match drives an alert's visibility,
 * text and background colour.
 */
package com.selvelix.erp.adapter.sprayflow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderLateType
import com.selvelix.erp.modules.sprayflow.board.technician.TechnicianTabType
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView

class TechnicianServiceListAdapter(
    val list: ArrayList<FlowWorkOrderDto>,
    val type: String
) :
    BaseQuickAdapter<FlowWorkOrderDto, BaseViewHolder>(
        R.layout.item_spray_shop_service_layout, list
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FlowWorkOrderDto) {
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPLateNo)
            ?.setInfoData(item.carNumber + item.vehicleTypes)
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvEnterTime)
            ?.setInfoData(item.repairStartTime.replaceTimeStringToMinutes())
        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPromiseTime)
            ?.setInfoData(item.appointTime.replaceTimeStringToMinutes())

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPredictTime)
            ?.setInfoData(item.predictDeliveryTime.replaceTimeStringToMinutes())

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvSerialNo)
            ?.setInfoData(item.workOrderNumber)

        // The label depends only on the adapter's tab code, so every row in one list gets the same
        // one; an unmatched code yields null.
        val serviceStatus = when (type) {
            TechnicianTabType.WAITING_DISPATCH.code -> "开始施工"
            TechnicianTabType.MY_DO.code -> "施工中"
            TechnicianTabType.MY_PAUSE.code -> "施工暂停"
            TechnicianTabType.MY_WAITING.code -> "等待施工"
            else -> null
        }
        holder.setText(R.id.tvServiceStatus, serviceStatus)
        // A null label hides the status view. For example, with type equal to MY_DO.code, every
        // row shows the same fixed label.
        holder.setGone(R.id.tvServiceStatus, serviceStatus.isNullOrEmpty())

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvPart)
            ?.setInfoData(item.jobStrings)

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvAdvisor)
            ?.setInfoData(item.serviceConsultant)

        holder.getViewOrNull<SprayShopInfoTextView>(R.id.tvCurrentProcess)
            ?.setInfoData(item.currentProcessAndStatusString)

        // The first entry whose code equals item.lateType is used; no match, or a null lateType,
        // gives null.
        val lateType = FlowWorkOrderLateType.entries.find { it.code == item.lateType }

        // The alert is hidden exactly when no late type matched, and its text then becomes null.
        holder.setGone(R.id.tvAlert, (lateType == null))
        holder.setText(R.id.tvAlert, lateType?.message)
        // The colour resource is resolved through ResUtils.getColor and applied only when the
        // matched entry has one.
        lateType?.backgroundColorRes?.let {
            holder.setBackgroundColor(R.id.tvAlert, ResUtils.getColor(it))
        }
    }
}
