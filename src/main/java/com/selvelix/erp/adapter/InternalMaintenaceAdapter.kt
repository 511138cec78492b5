/*
 * Binds maintenance entries into rows that show the name and a status tag whose text, colour and
 * background all follow whether `reworks` is null or empty.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.utils.ResUtils

class InternalMaintenaceAdapter:
    BaseQuickAdapter<ServiceMaintenanceDto, BaseViewHolder>(R.layout.item_internal_maintenance_layout) {

    override fun convert(holder: BaseViewHolder, item: ServiceMaintenanceDto) {
        holder.setText(R.id.tvMaintenanceName, item.name)
        // A null or empty reworks gives the blue "返工" tag, and any reworks gives the red "作废" tag;
        // text, colour and background must switch on the same check to stay consistent.
        holder.setText(R.id.ivReworks, if(item.reworks.isNullOrEmpty()) "返工" else "作废")
        val isReworksEmpty = item.reworks.isNullOrEmpty()
        holder.setTextColor(R.id.ivReworks,
            ResUtils.getColor(if(isReworksEmpty) R.color.color_5469d4 else R.color.color_ff4d4f))

        holder.setBackgroundResource(R.id.ivReworks,
            if(isReworksEmpty) R.drawable.app_bg_f0f4ff_radius_4 else R.drawable.app_bg_fff1f0_radius_4)
    }
}
