/*
 * Binds each MaintenanceDto to the textView of item_search_projects_layout. LoadMoreModule gives
 * the list the library's load-more paging, so more results can be appended.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MaintenanceDto

/**
 * Project (maintenance) search list (SearchProjectsActivity): one row per project, showing its
 * name.
 */
class SearchProjectsAdapter :
    BaseQuickAdapter<MaintenanceDto, BaseViewHolder>(R.layout.item_search_projects_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MaintenanceDto) {
        // Only the name is shown; the other MaintenanceDto fields are not used in the row.
        holder.setText(R.id.textView, item.name)
    }
}
