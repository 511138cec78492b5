/*
 * Binds a section header row, view type 1, showing a status type's message with its count and an
 * all-select icon that mirrors isAll. The payload overload reacts to PAYLOADS_CHECKED from the
 * adapter by updating only that icon.
 */
package com.selvelix.erp.adapter.sprayflow.part

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartSectionHeaderEntity

class SprayShopChoosePartSectionHeaderProvider :
    BaseItemProvider<SprayFlowChoosePartEntity>() {
    override val layoutId: Int
        get() = R.layout.item_spray_shop_choose_part_section_header_layout

    override val itemViewType: Int
        //大类分组
        get() = 1

    override fun convert(helper: BaseViewHolder, item: SprayFlowChoosePartEntity) {
        val entity = item as? SprayFlowChoosePartSectionHeaderEntity ?: return
        // The title reads as the message followed by the count in parentheses, so a count of 5
        // gives message(5).
        helper.setText(
            R.id.tvStatus,
            "${entity.type.message}(${entity.count})"
        )
        // A count below 1 hides the all-select area, so an empty section offers no select-all.
        helper.setGone(R.id.llAllQuery, entity.count < 1)
        val allSelectView = helper.getViewOrNull<ImageView>(R.id.ivAllSelect)
        allSelectView?.isSelected = entity.isAll
    }

    override fun convert(
        helper: BaseViewHolder,
        item: SprayFlowChoosePartEntity,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        val entity = item as? SprayFlowChoosePartSectionHeaderEntity ?: return
        payloads.forEach { payload ->
            when (payload) {
                SprayShopChoosePartAdapter.PAYLOADS_CHECKED -> {
                    //全选状态
                    helper.getViewOrNull<ImageView>(R.id.ivAllSelect)?.run {
                        // The adapter sets isAll before sending the refresh, so the icon only
                        // mirrors it.
                        isSelected = entity.isAll
                    }
                }
            }
        }

    }
}
