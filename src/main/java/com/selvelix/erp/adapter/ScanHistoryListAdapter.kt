/*
 * Fills scan-history rows with name, plate number and VIN, formatting plate number and VIN through
 * StringUtils. Any field that is null or empty shows a fixed run of asterisks instead, so a row
 * never shows blank text.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.db.ScanHistoryRecord
import com.selvelix.erp.utils.StringUtils

class ScanHistoryListAdapter : BaseQuickAdapter<ScanHistoryRecord, BaseViewHolder>(R.layout.item_scan_history_layout) {
    override fun convert(holder: BaseViewHolder, item: ScanHistoryRecord) {
        holder.setText(R.id.tvName, if (item.name.isNullOrEmpty()) "***" else item.name)
        holder.setText(
            R.id.tvPlateNo, if (item.plate_no.isNullOrEmpty()) "** *****" else StringUtils.handlePlateNumber(
                item.plate_no
            )
        )
        holder.setText(
            R.id.tvVin, if (item.vin.isNullOrEmpty())"**** **** **** *****" else StringUtils.handleVINNUmber(item.vin)
        )
    }
}
