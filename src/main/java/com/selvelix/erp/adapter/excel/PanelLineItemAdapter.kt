/*
 * Horizontal adapter for one grid row that skips column 0: position p stands for column p + 1, and
 * row is writable so a recycled row can point at new data. Creation, binding and view type are all
 * passed on to the PanelAdapter.
 */
package com.selvelix.erp.adapter.excel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PanelLineItemAdapter(var row: Int,val panelAdapter: PanelAdapter) :RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * 横向的某个cell
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return panelAdapter.onCreateViewHolder(parent,viewType)
    }

    /**
     * 横向的某个cell
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        panelAdapter.onBindViewHolder(holder,row,position + 1)
    }

    /**
     * 横向的总个数
     */
    override fun getItemCount(): Int {
        return panelAdapter.getColumnCount() - 1
    }

    override fun getItemViewType(position: Int): Int {
        return panelAdapter.getItemViewType(row, position + 1)
    }

}
