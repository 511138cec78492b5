/*
 * Binds a section header. The title and the icon turn blue when the section is expanded, and a
 * "progress/total" count is shown with the progress number tinted green whenever it differs from
 * the total.
 */
package com.selvelix.erp.adapter.nodeProvider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.TenantConvertInformationSectionEntity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

class TenantConvertInformationSectionNodeProvider : BaseNodeProvider(){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int = R.layout.item_tenant_convert_informat_group_layout
    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        if (item is TenantConvertInformationSectionEntity){
            holder.setText(R.id.tvTitle,item.title)
            // Colour and icon are picked on every bind, so expanding or collapsing a section and
            // rebinding updates both.
            holder.setTextColor(R.id.tvTitle,if (item.isExpanded) ResUtils.getColor(R.color.color_5469d4) else ResUtils.getColor(R.color.color_d9000000))
            holder.setImageResource(R.id.ivCheck,if (item.isExpanded) R.drawable.icon_expand_blue else R.drawable.icon_expand)
            var progressTxt = SpanUtils()
            progressTxt.append(item.progress.toString())
            // The colour is applied after the progress number is appended and before the total is,
            // so only the number is tinted. 3 of 5 shows a green "3" then "/5", while 5 of 5 stays
            // uncoloured.
            if (item.progress != item.totalCount){
                progressTxt.setForegroundColor(ResUtils.getColor(R.color.color_52c41a))
            }
                progressTxt.append(
                    "/${item.totalCount}"
                )
            holder.setText(R.id.tvProgress,progressTxt.create())
        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 5
    }
}
