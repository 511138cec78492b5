/*
 * Binds a gap row between child nodes, taking its height from the gap entity.
 */
package com.selvelix.erp.adapter.nodeProvider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.TenantCovertInformationNodeGapEntity

class TenantCovertInformationChildNodeGapProvider : BaseNodeProvider(){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE
    override val layoutId: Int = R.layout.item_tenant_covert_child_node_layout

    companion object{
        const val ITEM_VIEW_TYPE = 7
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        if (item is TenantCovertInformationNodeGapEntity){
            // Layout heights are in pixels, so the entity's height is used as pixels. Nodes that
            // are not gap entities keep whatever height the recycled view already had.
            holder.itemView.layoutParams.height = item.height
        }
    }

}
