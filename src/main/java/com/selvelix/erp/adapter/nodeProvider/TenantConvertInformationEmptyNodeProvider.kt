/*
 * Binds a spacer row whose height depends only on its adapter position; the node itself is never
 * read.
 */
package com.selvelix.erp.adapter.nodeProvider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils

class TenantConvertInformationEmptyNodeProvider : BaseNodeProvider(){
    override val itemViewType: Int
        get() =ITEM_VIEW_TYPE
    override val layoutId: Int = R.layout.item_tenant_convert_information_header_top_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The first row gets 24dp and every later spacer 12dp. The height is set on each bind
        // because views are recycled between positions.
        if (helper.bindingAdapterPosition == 0){
            helper.itemView.layoutParams.height = ScreenUtils.dp2px(24F).toInt()
        }else{
            helper.itemView.layoutParams.height = ScreenUtils.dp2px(12F).toInt()
        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 6
    }
}
