/*
 * Binds each ServiceMaintenanceDto into a row of item_repair_projects_layout, adding a fixed
 * suffix to the amount to mark it as discount-inclusive.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto

/**
 * The projects of one repair row (RepairListAdapter): name, serial number and amount.
 */
class RepaireProjectsAdapter :
    BaseQuickAdapter<ServiceMaintenanceDto, BaseViewHolder>(R.layout.item_repair_projects_layout) {

    override fun convert(holder: BaseViewHolder, item: ServiceMaintenanceDto) {
        holder.setText(R.id.tvProjectsName, item.name)
        // A null maintenance leaves the serial text null.
        holder.setText(R.id.tvProjectsNumber, item.maintenance?.serialNo)
        // The amount is put into a string template, so a null amount prints as the word null.
        holder.setText(R.id.tvAmount, "${item.amount}(含折扣)")
    }
}
