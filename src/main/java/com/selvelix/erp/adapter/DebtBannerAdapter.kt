/*
 * Shows receivable records, one inflated item_debt_layout row per record, in a plain RecyclerView
 * adapter. The list passed in or to setNewInstance replaces the data wholesale, and each bind
 * fills payer, plate, settlement date, serial number and remaining amount.
 */
package com.selvelix.erp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ReceivableExportDto
import com.selvelix.erp.utils.AmountUtils

/**
 * 待支付banner适配器
 */
class DebtBannerAdapter(
    list: ArrayList<ReceivableExportDto>? = null
) : RecyclerView.Adapter<BaseViewHolder>(){

    /**
     * A null list becomes an empty list, so the adapter reports zero items.
     */
    private var data = list ?: ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_debt_layout, parent, false)
        return BaseViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // An out-of-range position leaves the row unbound.
        val item = data.getOrNull(position) ?: return
        holder.setText(R.id.tvName, item.payerName)
        holder.setText(R.id.tvPlateNo, item.plateNo)
        // A value without a T is shown whole, and null stays null.
        holder.setText(R.id.tvSettlementTime, item.settlementDatetime?.split("T")?.firstOrNull()) // 只保留日期部分
        holder.setText(R.id.tvSerialNo, item.serialNo)
        holder.setText(R.id.tvDebtAmount, AmountUtils.amountSmallFormatWithMark(item.remainingAmount, 18, true))
    }

    /**
     * Null clears all rows; every row is redrawn.
     */
    fun setNewInstance(list: ArrayList<ReceivableExportDto>?) {
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }
}
