/*
 * Binds a read-only option row. The title may carry a red asterisk, and the value text is enabled
 * or disabled according to the item.
 */
package com.selvelix.erp.adapter.nodeProvider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.GeneralListItem
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils

class GeneralChoiceNodeProvider : BaseNodeProvider(){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.item_tenant_covert_information_option_layout

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        if (item is GeneralListItem) {
            val spanUtil = SpanUtils()
            // When isWillOption is set, a red "*" goes before the title, so a title "Area" shows
            // as "*Area" with only the star coloured.
            if (item.isWillOption){
                spanUtil.append("*")
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            }
            spanUtil.append(item.title)

            holder.setText(R.id.tvTitle,spanUtil.create())
            holder.setText(R.id.tvValueType,item.value)
            // The enabled state is set on every bind, so a recycled row takes the current item's
            // isEnable rather than keeping the last one.
            holder.setEnabled(R.id.tvValueType,item.isEnable)
        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 0
    }

}
