/*
 * Each item is a group of AuditItem lines, shown in a nested RecyclerView backed by an
 * AuditDetailAdapter.
 */
package com.selvelix.erp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.AuditItem
import java.util.ArrayList

class AuditDetailListAdapter : BaseQuickAdapter<ArrayList<AuditItem>, BaseViewHolder>(
    R.layout.item_audit_option_list_layout
){
    override fun convert(holder: BaseViewHolder, item: ArrayList<AuditItem>) {

        holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.run {
            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling on its own.
            isNestedScrollingEnabled = false
            // The inner adapter is created only the first time a view is bound. Later binds of a
            // recycled view reuse it and replace its data, while an adapter of any other type is
            // left untouched.
            if (adapter == null) {
                val auditDetailAdapter = AuditDetailAdapter()
                adapter = auditDetailAdapter
                auditDetailAdapter.setNewInstance(item)
            } else if (adapter is AuditDetailAdapter) {
                (adapter as AuditDetailAdapter).setNewInstance(item)
            }
        }
    }
}
