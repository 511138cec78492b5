/*
 * Lists goods-usage categories, and each row holds a nested vertical list of that category's
 * summaries drawn by SprayGoodsUsageGeneralSummaryAdapter.
 */
package com.selvelix.erp.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.GoodsUsageGeneralCategorySummaryDto

class SprayGoodsUsageGeneralCategorySummaryAdapter :
    BaseQuickAdapter<GoodsUsageGeneralCategorySummaryDto, BaseViewHolder>(R.layout.item_spray_usage_summary_layout) {
    override fun convert(holder: BaseViewHolder, item: GoodsUsageGeneralCategorySummaryDto) {
        holder.setText(R.id.tvGoodsCategoryName, item.goodsTypeCategory?.message)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A recycled row keeps its inner RecyclerView and adapter, so the layout manager and
        // adapter are created once per view and later binds only swap in the new category's
        // summaries.
        if (recyclerView.adapter == null) {
            val itemAdapter = SprayGoodsUsageGeneralSummaryAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = itemAdapter
            itemAdapter.setNewInstance(item.summaries)
        } else {
            val adapter = recyclerView.adapter
            // Safe cast: an inner adapter of any other type is left untouched and keeps its old
            // data.
            val summaryAdapter = adapter as? SprayGoodsUsageGeneralSummaryAdapter
            summaryAdapter?.setNewInstance(item.summaries)
        }
    }
}
