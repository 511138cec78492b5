/*
 * Binds vehicle search rows: the credit and debt sections hide when the owner's amounts are zero,
 * and the WeChat icon hides when there is no union id. The plate, owner name and VIN go through
 * matchString, and the VIN is then split into groups.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.StringUtils

/**
 * 操作 ： 车辆搜索列表
 */
class SearchVehicleAdapter : BaseSearchListAdapter<VehicleDto>(R.layout.item_search_vehicle_layout) {
    override fun convert(holder: BaseViewHolder, item: VehicleDto) {
        // The amounts are strings, converted by string2Bigdecimal before the zero check decides
        // whether each section is gone.
        holder.setGone(R.id.llCredit, isZero((item.owner?.accountInfo?.creditAmount.string2Bigdecimal())))
        holder.setGone(R.id.llDebt, isZero((item.owner?.accountInfo?.receivableAmount.string2Bigdecimal())))

        holder.setGone(R.id.ivWxIcon, item.owner?.wechatUnionId.isNullOrEmpty()) // 如果没有微信id，则不展示微信图标

        // 车牌
        holder.setText(R.id.tvPlateNo, matchString(item.plateNo))
        // 车主名字
        holder.setText(R.id.tvName, matchString(StringUtils.handleEmptyString(item.owner?.name)))
        // vin
        holder.setText(R.id.tvVin, matchString(item.vin).handleVINNumber())
        // 保养中
        holder.setGone(R.id.tvInMaintenance, item.inMaintenance?.code == "N")
    }

    /**
     * 如果车架号不少于17位，则分段展示
     */
    private fun SpannableStringBuilder.handleVINNumber(): SpannableStringBuilder {
        // For a 17-character VIN, the insert positions 4, 9 and 14 count the spaces already added,
        // giving groups of 4, 4, 4 and 5, e.g. ABCD EFGH JKLM NPRST.
        return if (this.length < 17) this else {
            this.also {
                it.insert(4, " ")
                it.insert(9, " ")
                it.insert(14, " ")
            }
        }
    }
}
