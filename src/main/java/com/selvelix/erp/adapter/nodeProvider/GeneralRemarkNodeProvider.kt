/*
 * Uses the parent's binding unchanged, with a remark layout and view type 3, so that layout must
 * contain the views the parent binds.
 */
package com.selvelix.erp.adapter.nodeProvider

import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantConvertInputTextWatcher

class GeneralRemarkNodeProvider(textWatcher: TenantConvertInputTextWatcher) : GeneralInputNodeProvider(textWatcher){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int = R.layout.item_tenant_covert_information_remark_layout
    companion object{
        const val ITEM_VIEW_TYPE = 3
    }
}
