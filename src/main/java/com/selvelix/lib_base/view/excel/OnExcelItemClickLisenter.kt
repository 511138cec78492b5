/*
 * Callback given the grid row and column of a clicked cell.
 */
package com.selvelix.lib_base.view.excel

interface OnExcelItemClickLisenter {
    fun onItemClick(row: Int, column: Int)
}
