/*
 * Renders label/value pairs into the vehicle info row layout, putting leftString in the title and
 * rightString in the content.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.MingjueAnalysisItemDto

class MingjueAnalysisInfoAdapter :
    BaseQuickAdapter<MingjueAnalysisItemDto, BaseViewHolder>(R.layout.item_vehicle_info_layout) {

    override fun convert(helper: BaseViewHolder, item: MingjueAnalysisItemDto) {
        helper.setText(R.id.tvTitle, item.leftString)
        // A null rightString is shown as empty text.
        helper.setText(R.id.tvContent, item.rightString ?: "")
    }
}
