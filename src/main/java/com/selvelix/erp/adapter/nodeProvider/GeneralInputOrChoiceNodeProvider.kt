/*
 * Binds a row that can be typed into or chosen from. The parent binds the title, unit and edit
 * text. The input container's selected state and the choice icon's enabled state then follow
 * isEnable.
 */
package com.selvelix.erp.adapter.nodeProvider

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantConvertInputTextWatcher
import com.selvelix.erp.bean.entity.GeneralInputOrChoiceItem

class GeneralInputOrChoiceNodeProvider(textWatcher: TenantConvertInputTextWatcher) : GeneralInputNodeProvider(textWatcher){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.item_general_input_or_choice_layout

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        // The parent call runs first, so its title, unit and watcher setup also apply to this
        // layout.
        super.convert(holder, item)

        if (item is GeneralInputOrChoiceItem){
            val inputContainer = holder.getViewOrNull<ViewGroup>(R.id.llInputContainer)
            if (inputContainer != null){
                inputContainer.isSelected = item.isEnable
            }
            holder.setEnabled(R.id.ivChoice,item.isEnable)
        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 2
    }
}
