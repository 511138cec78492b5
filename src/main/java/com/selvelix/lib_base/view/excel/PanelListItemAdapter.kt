/*
 * Supplies the cells of one panel row from column 1 onward, because column 0 is drawn separately.
 * It delegates cell creation, binding and view types to panelAdapter. For row 0 it uses the
 * top-header methods when panelAdapter.isHasTopHeader is set. row is mutable, so a recycled row
 * list can be pointed at another row and refreshed.
 */
package com.selvelix.lib_base.view.excel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * desc: <panel> 单个Cell的Item适配器
 */
class PanelListItemAdapter<L, T, M>(var row: Int, val panelAdapter: ExcelPanelAdapter<L, T, M>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onExcelItemClickLisenter: OnExcelItemClickLisenter? = null

    fun setOnExcelItemClickLisenter(lisenter: OnExcelItemClickLisenter?) {
        this.onExcelItemClickLisenter = lisenter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (panelAdapter.isHasTopHeader && row == 0) {
            panelAdapter.onCreateTopCellViewHolder(parent, viewType)
        } else {
            panelAdapter.onCreateNormalCellViewHolder(parent, viewType)
        }

        viewHolder?.itemView?.setOnClickListener {
            // Reads row when the click happens, so a reused adapter reports its current row; the
            // column is the adapter position plus 1.
            onExcelItemClickLisenter?.onItemClick(row, viewHolder.bindingAdapterPosition + 1)
        }

        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (panelAdapter.isHasTopHeader && row == 0) {
            panelAdapter.onBindTopCellViewHolder(holder, position + 1)
        } else {
            panelAdapter.onBindNormalCellViewHolder(holder, row, position + 1)
        }
    }

    /**
     * Column 0 is left out, so for example columnCount 5 gives 4 cells, and position 0 shows
     * column 1.
     */
    override fun getItemCount(): Int = panelAdapter.columnCount - 1

    override fun getItemViewType(position: Int): Int {
        return if (panelAdapter.isHasTopHeader && row == 0) {
            panelAdapter.getTopItemViewType(position + 1)
        } else {
            panelAdapter.getNormalItemViewType(row, position + 1)
        }
    }
}
