/*
 * Binds the vehicle's repair projects and decides from the order status whether each row's check
 * icon can be toggled. convert shows the amount picked by the same "PD" rule as the goods list,
 * then asks checkServieMaintenanceCanable for the enabled state. isAllChecked scans the adapter's
 * current data and does not look at the status.
 */
package com.selvelix.erp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.erp.utils.AmountUtils

/**
 * 车辆对应的维修项目
 */
class OrderServiceMaintenanceAdapter(var status: Status? = null) :
    BaseQuickAdapter<ServiceMaintenanceDto, BaseViewHolder>(R.layout.item_repair_projects_layout) {

    override fun convert(helper: BaseViewHolder, item: ServiceMaintenanceDto) {
        val serialNo = item.maintenance?.serialNo ?: ""
        helper.setText(R.id.tvProjectsName, item.name.toString())
        helper.setText(R.id.tvAmount, AmountUtils.amountFormatWithMark(
            if (status?.code == "PD") {
                item.amount
            } else {
                item.amountBeforeDiscount
            }
        ).toString())

        val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
        val enable = checkServieMaintenanceCanable()
        ivCheck.isEnabled = enable
        // Selection is written only when the icon is enabled, so a recycled holder in a disabled
        // status keeps the selected state it last had.
        if (enable) {
            ivCheck.isSelected = item.isChecked
        }
    }

    /**
     * 是否所有维修项目已选中
     */
    fun isAllChecked():Boolean {
        // An empty list returns true, because the loop never finds an unchecked item.
        for (dto in data) {
            if (!dto.isChecked) {
                return false
            }
        }
        return true
    }

    /**
     * 检查维修项目是否可以操作
     */
    private fun checkServieMaintenanceCanable():Boolean {
        // Codes PR, IM and MC enable the icon; PD, any other code and a null status disable it.
        val canable = when(status?.code) {
            "PD" -> {
                false
            }
            "PR" -> {
                true
            }
            "IM" -> {
                true
            }
            "MC" -> {
                true
            }
            else -> {
                false
            }
        }
        return canable
    }
}
