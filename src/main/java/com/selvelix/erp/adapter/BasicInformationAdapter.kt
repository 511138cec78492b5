/*
 * Shows basic information as a mix of two row kinds, chosen by each entity's itemType.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.BasicInformationMultiEntity

class BasicInformationAdapter : BaseMultiItemQuickAdapter<BasicInformationMultiEntity, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_basic_information_layout)
        addItemType(1, R.layout.item_basic_information_blank_layout)
    }

    override fun convert(holder: BaseViewHolder, item: BasicInformationMultiEntity) {
        // Only type 0, the left/right text pair, needs data. Type 1 uses the blank layout as is,
        // so it has no branch here.
        when (item.itemType) {
            0 -> {
                val entity = item.basicInformationEntity
                holder.setText(R.id.tvLeft, entity?.left.orEmpty())
                holder.setText(R.id.tvRight, entity?.right.orEmpty())
            }
        }
    }
}
