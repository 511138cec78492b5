/*
 * Binds a plain list of strings to item_service_situation_layout, putting each string into its
 * row's textView in list order.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R

/**
 * Service situation lines: one text row per entry.
 */
class ServiceSituationAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_situation_layout) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.textView, item)
    }
}
