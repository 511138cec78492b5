/*
 * Binds repair export rows, giving each row's nested RecyclerView a vertical list layout from the
 * adapter's context and a new projects adapter on every bind.
 */
package com.selvelix.erp.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceExportDto

class RepairListAdapter : BaseQuickAdapter<ServiceExportDto, BaseViewHolder>(R.layout.item_repaire_layout) {

    override fun convert(holder: BaseViewHolder, item: ServiceExportDto) {
        val projectsAdapter =RepaireProjectsAdapter()
        holder.getView<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@RepairListAdapter.context)
            adapter = projectsAdapter
        }


    }
}
