/*
 * Shows each CommonHintDto as a single text row holding its name after a hash and a space, so the
 * name travel appears as # travel.
 */
package com.luck.picture.lib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.lib_base.dto.CommonHintDto
import com.luck.picture.lib.R

class TagAdapter :
        BaseQuickAdapter<CommonHintDto, BaseViewHolder>(R.layout.item_tag_layout) {

    override fun convert(holder: BaseViewHolder, item: CommonHintDto) {
        holder.setText(
                R.id.tvTag,
                "# ${item.name}"
        )
    }
}
