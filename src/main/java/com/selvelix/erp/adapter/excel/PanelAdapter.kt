/*
 * Data source for the grid, addressed by row and column from 0; the other adapters treat row 0 as
 * the header and column 0 as the fixed first column.
 */
package com.selvelix.erp.adapter.excel

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class PanelAdapter {

    /**
     * 横向或者列的总数
     */
    abstract fun getColumnCount():Int

    /**
     * 纵向或者行的总数
     */
    abstract fun getRowCount():Int


    /**
     * 创建ViewHolder
     * row 和 colum 从 0 开始
     *
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    open fun getItemViewType(row: Int, colum: Int): Int {
        return 0
    }
    abstract fun onBindViewHolder(holder: BaseViewHolder, row: Int, colum: Int)

}
