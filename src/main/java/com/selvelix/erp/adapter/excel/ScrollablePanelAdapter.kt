/*
 * Feeds an ExcelPanelAdapter for a profit table. The left column shows plain row labels, the top
 * row shows column titles, and body cells show content, with amounts formatted and given wider
 * cells. Each region uses one fixed view type, so creation never branches and binding only checks
 * the holder class. Headers and body cells apply the same width rule from the item's isAmount
 * flag, which keeps a column's header as wide as its cells. The corner title depends on mType,
 * read each time the corner is bound.
 */
package com.selvelix.erp.adapter.excel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.ProfitExcelContentItem
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.excel.ExcelPanelAdapter

/**
 * An mType of "grossProfit" selects the first corner title. Any other value, including an empty
 * string, selects the second.
 */
class ScrollablePanelAdapter(var mType: String) :
    ExcelPanelAdapter<String, ProfitExcelContentItem, ProfitExcelContentItem>() {

    override fun onCreateNormalCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentViewHolder(generateView(R.layout.item_excel_content_layout, parent))
    }

    override fun onBindNormalCellViewHolder(holder: RecyclerView.ViewHolder, row: Int, column: Int) {
        val item = getMajorItem(row, column) ?: return
        if (holder !is ContentViewHolder) return
        if (item.isAmount){
            // Amount cells go through the AmountUtils formatter instead of showing the raw content
            // text.
            holder.setText(R.id.tvContent,AmountUtils.amountSmallFormatWithMarkFontLesser(item.content,12,true))
        }else{
            holder.setText(R.id.tvContent,item.content)
        }
        // Width is 110dp for amounts and 74dp otherwise. If the view has no layout params yet, the
        // width is left unchanged.
        holder.itemView.layoutParams?.apply {
            width = if (item.isAmount){
                ScreenUtils.dp2px(110F).toInt()
            }else {
                ScreenUtils.dp2px(74F).toInt()
            }
        }
        // Assigning the params back through setLayoutParams makes the view request a new layout.
        // Changing the fields alone would not apply the width to an already attached view.
        holder.itemView.layoutParams = holder.itemView.layoutParams
    }

    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int, row: Int): RecyclerView.ViewHolder {
        return RowTitleViewHolder(generateView(R.layout.item_excel_content_layout, parent))
    }

    override fun onBindLeftCellViewHolder(holder: RecyclerView.ViewHolder, row: Int) {
        val item = getLeftItem(row) ?: return
        if (holder !is RowTitleViewHolder) return
        holder.setText(R.id.tvContent, item)
    }

    override fun onCreateTopCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColumnTitleViewHolder(generateView(R.layout.item_excel_title_layout, parent))
    }

    override fun onBindTopCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindTopCellViewHolder(holder, position)
        val item = getTopItem(position) ?: return
        if (holder !is ColumnTitleViewHolder) return
        holder.setText(R.id.tvExcelTitle, item.content)
        // This mirrors the body width rule, so a column's header matches its cells only when both
        // items carry the same isAmount value.
        holder.itemView.layoutParams?.apply {
            width = if (item.isAmount){
                ScreenUtils.dp2px(110F).toInt()
            }else {
                ScreenUtils.dp2px(74F).toInt()
            }
        }
        // Assigning the params back makes the view request a new layout so the new header width
        // takes effect.
        holder.itemView.layoutParams = holder.itemView.layoutParams
    }

    override fun onCreateLeftTopViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TitleViewHolder(generateView(R.layout.item_excel_title_layout, parent))
    }

    override fun onBindLeftTopViewHolder(holder: RecyclerView.ViewHolder?, row: Int, column: Int) {
        super.onBindLeftTopViewHolder(holder, row, column)
        if (holder !is TitleViewHolder) return
        // Chooses one of two fixed corner titles from mType, so changing mType shows only after
        // the corner is bound again.
        val content = if (mType =="grossProfit"){
             "维修类别"
        }else{
            "服务顾问"
        }
        holder.setText(R.id.tvExcelTitle, content)
    }

    private fun generateView(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    override fun getLeftItemViewType(row: Int): Int {
        return TYPE_ROW_TITLE
    }

    override fun getNormalItemViewType(row: Int, column: Int): Int {
        return TYPE_CONTENT
    }

    override fun getTopItemViewType(column: Int): Int {
        return TYPE_COLUMN_TITLE
    }

    /**
     * The type methods return fixed constants from this set, and every onCreate method ignores the
     * viewType it is given.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ROW_TITLE = 1
        const val TYPE_COLUMN_TITLE = 2
        const val TYPE_CONTENT = 3
    }


    private class TitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    private class RowTitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    private class ColumnTitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    private class ContentViewHolder(itemView: View) : BaseViewHolder(itemView)


}
