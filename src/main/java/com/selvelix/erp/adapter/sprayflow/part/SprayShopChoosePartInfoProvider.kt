/*
 * Binds the order summary row, view type 0. convert reads the order of an info entity and fills
 * six SprayShopInfoTextView fields, each with a fixed label and a value taken from the order. The
 * three dates are formatted through replaceTimeStringToMinutes, and entities of any other type are
 * ignored.
 */
package com.selvelix.erp.adapter.sprayflow.part

import androidx.annotation.IdRes
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartInfoEntity
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.view.sprayshop.SprayShopInfoTextView

class SprayShopChoosePartInfoProvider : BaseItemProvider<SprayFlowChoosePartEntity>() {
    override val layoutId: Int
        get() = R.layout.item_spray_shop_choose_part_info_layout

    override val itemViewType: Int
        //基础信息展示类型
        get() = 0

    override fun convert(helper: BaseViewHolder, item: SprayFlowChoosePartEntity) {
        val entity = item as? SprayFlowChoosePartInfoEntity ?: return
        val order = entity.order
        // The plate number and vehicle types are joined with no separator.
        helper.findInfoView(
            R.id.tvPlateNo, "车牌号码",
            order.carNumber + order.vehicleTypes
        )
        helper.findInfoView(
            R.id.tvEnterDataTime, "进厂日期",
            order.repairStartTime.replaceTimeStringToMinutes()
        )
        helper.findInfoView(
            R.id.tvPromiseDataTime, "约定交车日期",
            order.appointTime.replaceTimeStringToMinutes()
        )
        helper.findInfoView(
            R.id.tvPredictDataTime, "预计交车日期",
            order.predictDeliveryTime.replaceTimeStringToMinutes()
        )
        helper.findInfoView(R.id.tvProcedure, "施工工序", order.jobProcessName)
        helper.findInfoView(R.id.tvCustomerName, "服务顾问", order.serviceConsultant)
    }

    private fun BaseViewHolder.findInfoView(
        @IdRes viewId: Int,
        title: String,
        value: String?
    ): BaseViewHolder {
        // A layout that lacks the view id is skipped silently through getViewOrNull. The holder is
        // returned for chaining, though convert ignores it.
        val infoView = getViewOrNull<SprayShopInfoTextView>(viewId)
        infoView?.setInfoData(title, value)
        return this
    }
}
