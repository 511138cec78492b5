/*
 * Binds each ServiceDto of a paged service history list to one row, and gives the ids of the
 * records around a chosen row. convert fills the serial number, entry time, category and advisor.
 * It then picks one status line, shows a label for each spray type found among the work orders,
 * shows a warranty label tied to the plain spray order, and shows an inspection icon.
 * setSettlementInfo puts a flag icon and text into the status slot. getSevenServiceIds reads the
 * adapter's current data, so its result follows whatever pages are loaded.
 */
package com.selvelix.erp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.enum_.ReceivableStatus
import com.selvelix.erp.bean.enum_.SettlementProgress
import com.selvelix.erp.bean.enum_.SprayWorkOrderType
import com.selvelix.erp.isNullOrZero
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType

class ServiceHistoryAdapter : BaseQuickAdapter<ServiceDto, BaseViewHolder>(R.layout.item_service_history_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServiceDto) {
        holder.setText(R.id.tvSerialNo, item.serialNo)
        // The T separator becomes a space and 进厂 is appended, so 2020-01-02T09:30 shows as
        // 2020-01-02 09:30进厂; a null time leaves the text empty.
        holder.setText(R.id.tvEnterDataTime, item.enterDatetime?.replace("T", " ")?.plus("进厂") ?: "")
        holder.setText(R.id.tvServiceCategory, item.serviceCategory?.name)
        holder.setText(R.id.tvAdvisorName,"顾问:${item.advisor?.name ?: ""}")
        // The icon is hidden for every status but PD, and the PD branch below can hide it again
        // when no flag applies.
        holder.setGone(R.id.ivStatus,item.status?.code != "PD")
        if (item.status?.code == "PD"){
            // Flag priority inside PD: settled wins, then a PROPOSAL receivable, then CREDIT;
            // otherwise the settlement progress message is shown with no icon.
            holder.setTextColorRes(R.id.tvStatus, R.color.color_262626)
            //完成：竣工的下面会显示结算进度，如果结算进度已经是已经结算，则显示已经结算（竣工下面显示绿色图标）//
            if (item.settlementProgress?.code == SettlementProgress.SETTLED.code){
                setSettlementInfo(holder,R.drawable.icon_flag_settlement,R.string.settled)
            }else if (item.receivable?.status?.code == ReceivableStatus.PROPOSAL.code) {
                setSettlementInfo(holder,R.drawable.icon_flag_debt,R.string.proposal)
            }else if (item.receivable?.status?.code == ReceivableStatus.CREDIT.code){
                setSettlementInfo(holder,R.drawable.icon_flag_credit,R.string.credit)
            }else{
                holder.setGone(R.id.ivStatus,true)
                holder.setText(R.id.tvStatus,item.settlementProgress?.message)
            }
        }else{
            holder.setText(R.id.tvStatus,R.string.repairing)
            holder.setTextColorRes(R.id.tvStatus, R.color.color_5469d4)
        }

        //喷漆未做/浅喷/局部喷/整板喷漆
        val spray = item.workOrderServiceDto?.workOrders?.firstOrNull { it.sprayWorkOrderType?.code == SprayWorkOrderType.SPRAY.code }
        val spotSpray = item.workOrderServiceDto?.workOrders?.firstOrNull { it.sprayWorkOrderType?.code == SprayWorkOrderType.SPOT.code }
        val coverSpray = item.workOrderServiceDto?.workOrders?.firstOrNull { it.sprayWorkOrderType?.code == SprayWorkOrderType.COVER.code }

        // Each spray label shows only when a work order of that type exists and isNullOrZero does
        // not report its workOrderId; only the first match per type counts.
        holder.setGone(R.id.tvSprayType,isNullOrZero(spray?.workOrderId))
        holder.setGone(R.id.tvSpotSprayType,isNullOrZero(spotSpray?.workOrderId))
        holder.setGone(R.id.tvCoverSprayType,isNullOrZero(coverSpray?.workOrderId))

        ///质保 ， 只有在没有喷漆工单的时候才不需要显示质保，在其他条件下都需要显示质保
        holder.setGone(R.id.tvWarrantActive,spray == null)
        // With no SPRAY order this is also true, but the label is already hidden above, so only a
        // real spray order's warranty code matters.
        val isWarrantyInactive = spray?.warrantyStatus?.code != "Y"
        // The view is enabled only while the warranty is not active.
        holder.getView<TextView>(R.id.tvWarrantActive).isEnabled = isWarrantyInactive
        holder.setText(R.id.tvWarrantActive,if (isWarrantyInactive) "未激活" else "已激活")


        ///老师检验
        //当  serviceVehicleImgUrl中type为竣工检验或者进厂检验的时候需要显示老师检验
        val hadCheck = item.serviceVehicleImgUrls?.any {
            it?.type?.code == ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code || it?.type?.code == ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code
        } == true
        // A null image list makes hadCheck false, which hides the icon.
        holder.setGone(R.id.ivTeacherCheck, hadCheck.not())
    }

    /**
     * Sets icon and text but not visibility, so it relies on the icon having been shown for PD
     * before it is called.
     */
    private fun setSettlementInfo(holder: BaseViewHolder,iconRes: Int,msgRes: Int){
        holder.setImageResource(R.id.ivStatus,iconRes)
        holder.setText(R.id.tvStatus,msgRes)
    }

    /*
           * 获取某个pos前三个和后三个的Id
           * */
    fun getSevenServiceIds(pos: Int): List<Long> {
        //假设当前为pos3，那么三个之前就是第0个，三个之后就是第六个,所以切割为[0,7)
        //因为subList特性是左闭右开，所以endIndex不需要-1
        var startIndex = pos - 3
        // For pos 10 with 12 items, start is 7 and end 14 is clamped to 12, so the window keeps 5
        // items instead of shifting back; null ids are then dropped, so fewer than seven ids can
        // come back.
        if (startIndex < 0) {
            startIndex = 0
        }
        var endIndex = startIndex + 7
        if (endIndex >= data.size) {
            endIndex = data.size
        }
        return data
            .subList(startIndex, endIndex)
            .filter { it.id != null }
            .map { it.id!!.toLong() }
    }
}
