/*
 * Binds a job-station row (item type 2). The name comes from the entity's station, giving null
 * text when there is none, and the view is enabled only while isEnable is true.
 */
package com.selvelix.erp.adapter.sprayflow.service

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobDetailEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowJobStationEntity

class ServiceJobStationItemProvider : BaseItemProvider<SprayFlowJobDetailEntity>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_shop_service_job_station_layout

    override fun convert(helper: BaseViewHolder, item: SprayFlowJobDetailEntity) {
        // Entities of any other subclass are left unbound.
        if (item !is SprayFlowJobStationEntity) return
        helper.setText(R.id.tvStation, item.station?.station)
            .setEnabled(R.id.tvStation, item.isEnable)
    }
}
