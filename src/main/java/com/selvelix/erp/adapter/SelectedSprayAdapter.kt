/*
 * Shows selected spray items in sections. Header entries show a title and hide the top gap on the
 * first row. Content entries show the maintenance name with its area, and a content entry without
 * a nested maintenance leaves the view unchanged.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.SectionSparyItem
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.utils.SpanUtils

class SelectedSprayAdapter(data: MutableList<SectionSparyItem>) : BaseSectionQuickAdapter<SectionSparyItem, BaseViewHolder>(R.layout.item_selected_spray_header_layout, R.layout.item_selected_spray, data) {
    override fun convertHeader(helper: BaseViewHolder, item: SectionSparyItem) {
        val pos = helper.adapterPosition
        // Position 0 is the top of the list, so only that header skips the spacing view.
        helper.setGone(R.id.tvTopGap, pos == 0)
                .setText(R.id.tvHeader, item.header)
    }

    override fun convert(holder: BaseViewHolder, item: SectionSparyItem) {
        item.maintenance?.maintenance?.let {
            holder.setText(R.id.tvSprayName, getMaintenanceNameAndSquar(it))
        }
    }

    /**
     * 获取名称和square 拼接的字符串
     */
    private fun getMaintenanceNameAndSquar(item: MaintenanceDto): SpannableStringBuilder {
        // A null square prints as 0, e.g. name 前杠 with square 1.5 reads 前杠（1.5m²）; setFontSize is
        // called right after the area is appended.
        return SpanUtils().append(item.name ?: "")
                .append("（${item.square ?: "0"}m²）").setFontSize(14, true)
                .create()
    }
}
