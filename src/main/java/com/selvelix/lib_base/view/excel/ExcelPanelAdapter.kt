/*
 * Holds the three data sets a grid view draws: a left column of row labels, a top row of column
 * headers and a body matrix of cells. Grid coordinates put the left column at column 0 and, when
 * the attached view fixes a header, the header at row 0, so the accessors shift indexes by one
 * before reading the lists. Subclasses supply view types and create and bind holders for each kind
 * of cell. setAllDatas replaces all three lists and then asks the attached view to refresh.
 */
package com.selvelix.lib_base.view.excel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExcelPanelAdapter<L, T, M> {

    /**
     * Set by ExcelView.setAdapter; while null, isHasTopHeader is false and setAllDatas refreshes
     * nothing.
     */
    private var excelView: ExcelView? = null
    private val leftData: ArrayList<L> by lazy { ArrayList<L>() }
    private val topData: ArrayList<T> by lazy { ArrayList<T>() }
    private val majorData: ArrayList<List<M>> by lazy { ArrayList<List<M>>() }

    /**
     * Clears and refills the adapter's own lists instead of keeping the caller's list objects.
     */
    fun setAllDatas(left: List<L>, top: List<T>, major: List<List<M>>) {
        this.leftData.clear()
        this.leftData.addAll(left)
        this.topData.clear()
        this.topData.addAll(top)
        this.majorData.clear()
        this.majorData.addAll(major)
        this.excelView?.notifyDataSetChanged()
    }

    fun setExcelView(excelView: ExcelView?) {
        this.excelView = excelView
    }

    fun getLeftItem(row: Int): L? {
        // getOrNull gives null for any out-of-range row, including the header row, which
        // getRealRow turns into -1.
        return leftData.getOrNull(getRealRow(row))
    }

    fun getTopItem(column: Int): T? {
        // Column 0 is the left column, so column 1 reads topData[0] and column 0 reads index -1,
        // giving null.
        return topData.getOrNull(column - 1)
    }

    fun getMajorItem(row: Int, column: Int): M? {
        // Example: with a fixed header, grid cell (row 2, column 3) reads majorData[1][2].
        return majorData.getOrNull(getRealRow(row))?.getOrNull(column - 1)
    }

    fun getRealRow(row: Int): Int {
        // Turns a grid row into a data index; with a fixed header, row 0 becomes -1.
        return if (isHasTopHeader) row - 1 else row
    }

    val isHasTopHeader: Boolean
        get() = excelView?.isFixedHeader ?: false

    val rowCount: Int
        get() = leftData.size + if (isHasTopHeader) 1 else 0
    val columnCount: Int
        get() = topData.size + 1


    /**
     * Column 0 is checked first, so cell (0, 0) gets the left view type rather than the top one.
     */
    fun getItemViewType(row: Int, column: Int): Int {
        if (column == 0) return getLeftItemViewType(row)
        if (row == 0 && isHasTopHeader) return getTopItemViewType(column)
        return getNormalItemViewType(row, column)
    }


    open fun onCreateLeftTopViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    open fun onCreateTopCellViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    abstract fun onCreateNormalCellViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    abstract fun onCreateLeftViewHolder(
        parent: ViewGroup,
        viewType: Int,
        row: Int
    ): RecyclerView.ViewHolder

    /**
     * holder may be null because onCreateLeftTopViewHolder returns null unless overridden;
     * ExcelView calls this with row and column 0.
     */
    open fun onBindLeftTopViewHolder(
        holder: RecyclerView.ViewHolder?,
        row: Int,
        column: Int
    ) {

    }

    open fun onBindTopCellViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {

    }

    abstract fun onBindNormalCellViewHolder(
        holder: RecyclerView.ViewHolder,
        row: Int,
        column: Int
    )

    abstract fun onBindLeftCellViewHolder(
        holder: RecyclerView.ViewHolder,
        row: Int
    )

    /**
     * 获取数据项的VIEWTYPE
     * 在[.getItemViewType]中调用,row,column的值有不能为0，具体条件查看该方法
     * @param row
     * @param column
     * @return 数据项的VIEWTYPE
     */
    abstract fun getNormalItemViewType(row: Int, column: Int): Int

    /**
     * 获取LeftView的VIEWTYPE，即调用位置为column==0,根据[getRealRow]转换后的真实row
     * 例如若isHasTopHeader为true，调用该方法时row最小为1，此时转换后的row为0
     * @param row 转换前的row
     * @return LeftView的VIEWTYPE
     */
    abstract fun getLeftItemViewType(row: Int): Int

    /**
     * 获取TopView的VIEWTYPE，即调用位置为row==0且isHasTopHeader为true,column不为0
     * @param column 列
     * @return TopView的VIEWTYPE
     */
    abstract fun getTopItemViewType(column: Int): Int


}
