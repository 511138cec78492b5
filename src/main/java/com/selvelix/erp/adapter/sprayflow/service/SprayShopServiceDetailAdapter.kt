/*
 * Builds the multi-type list for the spray-shop service detail screen; each registered provider
 * binds the entries whose itemType equals its itemViewType.
 */
package com.selvelix.erp.adapter.sprayflow.service

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity

class SprayShopServiceDetailAdapter : BaseProviderMultiAdapter<SprayFlowJobDetailEntity>() {

    init {
        addItemProvider(ServiceDetailInfoItemProvider())
        addItemProvider(ServiceJobStationItemProvider())
        addItemProvider(ServiceBrakingRoomItemProvider())
        addItemProvider(ServiceGoodsItemProvider())
        addItemProvider(ServiceInnerReturnItemProvider())
    }

    override fun getItemType(data: List<SprayFlowJobDetailEntity>, position: Int): Int {
        // A position outside the data falls back to the library's default type instead of
        // throwing.
        return data.getOrNull(position)?.itemType ?: super.getDefItemViewType(position)
    }

}
