/*
 * Binds a braking-room row (item type 3) of the spray-shop service detail list: start and end
 * times are passed through replaceTimeStringToMinutes and both fields are disabled when the
 * entry's isEnable is false.
 */
package com.selvelix.erp.adapter.sprayflow.service

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobBrakingRoomEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity

/**
 * 烤房
 */
class ServiceBrakingRoomItemProvider : BaseItemProvider<SprayFlowJobDetailEntity>() {

    /**
     * Must equal the itemType of braking-room entries, or SprayShopServiceDetailAdapter routes
     * them to another provider.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_shop_service_braking_room_layout

    override fun convert(helper: BaseViewHolder, item: SprayFlowJobDetailEntity) {
        if (item !is SprayFlowJobBrakingRoomEntity) return
        // A null start or end time skips formatting and sets null text on the field.
        helper.setText(R.id.tvBrakingStartTime, item.startTime?.replaceTimeStringToMinutes())
            .setText(R.id.tvBrakingEndTime, item.endTime?.replaceTimeStringToMinutes())
            .setEnabled(R.id.tvBrakingStartTime, item.isEnable)
            .setEnabled(R.id.tvBrakingEndTime, item.isEnable)
    }
}
