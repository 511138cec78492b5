/*
 * Binds customer search results by passing the name and phone number through the inherited
 * matchString. Implementing LoadMoreModule turns on the library's paged loading for this list.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.bean.dto.CustomerDto

class SearchCustomerAdapter : BaseSearchListAdapter<CustomerDto>(R.layout.item_search_customer_layout),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerDto) {
        holder.setText(R.id.tvName, matchString(item.name))
        holder.setText(R.id.tvCall, matchString(item.cellphone))
    }
}
