/*
 * Binds an address row: the row's AddressView gets the item's title and selected area, plus the
 * listener passed to the constructor. Nodes that are not GeneralAddressItem leave the row
 * untouched.
 */
package com.selvelix.erp.adapter.nodeProvider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.GeneralAddressItem
import com.selvelix.erp.view.AddressView

class GeneralAddressNodeProvider(val lisenter : AddressView.OnSelectedAddressLisenter?) : BaseNodeProvider(){
    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int = R.layout.item_tenant_convert_information_address_layout
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is GeneralAddressItem){
            val addressView = helper.getViewOrNull<AddressView>(R.id.addressView)
            if (addressView != null){
                addressView.setTitle(item.title)
                // Title, area and listener are reassigned on every bind, so a recycled row never
                // keeps a previous item's area or listener.
                addressView.selectedArea = item.area
                addressView.lisenter = lisenter
            }
        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 4
    }

}
