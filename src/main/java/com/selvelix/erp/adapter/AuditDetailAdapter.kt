/*
 * Renders one title/value line of an audit detail, with both text colours taken from the item's
 * colour resources.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.AuditItem
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ResUtils

class AuditDetailAdapter : BaseQuickAdapter<AuditItem, BaseViewHolder>(
    R.layout.item_audit_option_layout,
    null
) {
    override fun convert(holder: BaseViewHolder, item: AuditItem) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setTextColor(R.id.tvTitle, ResUtils.getColor(item.titleTextColor))

        // A positive bigFont sends the value through AmountUtils.amountSmallFormatWithMark with
        // that size and the mark flag. A zero or negative bigFont shows the raw value unchanged.
        if (item.bigFont > 0) {
            val amountSmallFormat = AmountUtils.amountSmallFormatWithMark(item.value, item.bigFont, true)
            holder.setText(R.id.tvValue, amountSmallFormat)
        } else {
            holder.setText(R.id.tvValue, item.value)
        }
        holder.setTextColor(R.id.tvValue, ResUtils.getColor(item.valueTextColor))
    }
}
