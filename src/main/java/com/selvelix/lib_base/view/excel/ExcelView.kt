/*
 * Lays out a spreadsheet-like grid inside a FrameLayout: a vertical MajorRecyclerView fills the
 * view and, when the isFixdTopHeader attribute is set, a corner cell and a horizontal header
 * RecyclerView sit above it, sized by the top cell height and left cell width attributes.
 * setAdapter links an ExcelPanelAdapter both ways and wraps it in a PanelLineAdapter that is given
 * the content and header lists. The child views are built only once, in init, after the attributes
 * are read, so changing isFixedHeader later does not add or remove them.
 */
package com.selvelix.lib_base.view.excel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.lib_base.R
import com.selvelix.lib_base.utils.ScreenUtils

class ExcelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ExcelView"
    }

    private var rvContent: RecyclerView? = null
    private var rvHeader: RecyclerView? = null
    private var leftTopViewGroup: ViewGroup? = null
    /**
     * Read by ExcelPanelAdapter.isHasTopHeader to decide whether grid row 0 is the header.
     */
    var isFixedHeader: Boolean = false
    private var excelPanelAdapter: ExcelPanelAdapter<*, *, *>? = null
    private var panelLineAdapter: PanelLineAdapter<*, *, *>? = null

    /**
     * Header height in pixels; the content list gets it as a top margin so its rows start below
     * the header.
     */
    private var topCellHeight: Int = 0
    /**
     * Corner width in pixels; the header list gets it as a left margin so its cells line up to the
     * right of the left column.
     */
    private var leftCellWidth: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ExcelView)
            .apply {
                isFixedHeader =
                    getBoolean(R.styleable.ExcelView_isFixdTopHeader, false)
                topCellHeight =
                    getDimension(
                        R.styleable.ExcelView_top_cell_height,
                        ScreenUtils.dp2px(48f)
                    ).toInt()
                leftCellWidth =
                    getDimension(
                        R.styleable.ExcelView_left_cell_width,
                        ScreenUtils.dp2px(48f)
                    ).toInt()
                // Frees the TypedArray once every value has been read.
                recycle()
            }
        // Must run after the attributes are read, since the layout depends on isFixedHeader and
        // both sizes.
        initWidgets()
    }

    private fun initWidgets() {
        rvContent = createMajorRecyclerView()
        // -1 is MATCH_PARENT for width and height.
        addView(rvContent, FrameLayout.LayoutParams(-1, -1))
        if (isFixedHeader) {
            (rvContent?.layoutParams as FrameLayout.LayoutParams?)?.also {
                it.topMargin = topCellHeight
            }.apply {
                rvContent?.layoutParams = this
            }
        }

        if (isFixedHeader) {
            leftTopViewGroup = createLeftTopViewGroup()
            // Added after the content list, so the FrameLayout draws it over the content's
            // top-left area.
            addView(leftTopViewGroup, FrameLayout.LayoutParams(leftCellWidth, topCellHeight))
            rvHeader = createTopHeaderRecyclerView()
            addView(
                rvHeader,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topCellHeight)
            )
            (rvHeader?.layoutParams as FrameLayout.LayoutParams?)?.also {
                it.leftMargin = leftCellWidth
            }.apply {
                rvHeader?.layoutParams = this
            }
        }
    }

    /**
     * Only takes effect once setAdapter has created panelLineAdapter; before that the listener is
     * dropped.
     */
    fun setOnExcelItemClickLisenter(lisenter: OnExcelItemClickLisenter) {
        panelLineAdapter?.setOnExcelItemClickLisenter(lisenter)
    }

    fun addOnItemTouchLisenter(onTouchListener: RecyclerView.OnItemTouchListener) {
        rvContent?.addOnItemTouchListener(onTouchListener)
    }

    /**
     * Rebuilds the corner cell each time: removes the old view, creates a holder with view type 0,
     * binds it at (0, 0) and adds its itemView to fill the corner.
     */
    private fun setUpFirstItemView() {
        leftTopViewGroup?.also { parent ->
            parent.removeAllViews()
            val headerViewHolder = excelPanelAdapter?.onCreateLeftTopViewHolder(parent, 0)
            excelPanelAdapter?.onBindLeftTopViewHolder(headerViewHolder, 0, 0)
            parent.addView(
                headerViewHolder?.itemView,
                FrameLayout.LayoutParams(-1, -1)
            )
        }
    }

    fun setAdapter(adapter: ExcelPanelAdapter<*, *, *>) {
        this.excelPanelAdapter = adapter
        adapter.setExcelView(this)
        // The PanelLineAdapter is built once with the first adapter; later calls only notify it
        // and do not pass the new adapter to it.
        if (panelLineAdapter == null) {
            panelLineAdapter = PanelLineAdapter(adapter, rvContent, rvHeader)
            rvContent?.adapter = panelLineAdapter
        } else {
            panelLineAdapter?.notifyDataChanged()
        }
        if (isFixedHeader) {
            setUpFirstItemView()
        }
    }

    /**
     * Called from ExcelPanelAdapter.setAllDatas; refreshes the corner cell before the rows.
     */
    fun notifyDataSetChanged() {
        if (isFixedHeader) {
            setUpFirstItemView()
        }
        panelLineAdapter?.notifyDataChanged()
    }

    private fun createMajorRecyclerView(): MajorRecyclerView {
        val majorRV = MajorRecyclerView(context)
        val srollMajorLayoutManager =
            LinearLayoutManager(majorRV.context, RecyclerView.VERTICAL, false)
        majorRV.layoutManager = srollMajorLayoutManager
        return majorRV
    }

    private fun createTopHeaderRecyclerView(): RecyclerView {
        val rvHeader = RecyclerView(context)
        val srollMajorLayoutManager =
            LinearLayoutManager(rvHeader.context, RecyclerView.HORIZONTAL, false)
        rvHeader.layoutManager = srollMajorLayoutManager
        rvHeader.setHasFixedSize(true)
        return rvHeader
    }

    private fun createLeftTopViewGroup(): FrameLayout {
        return FrameLayout(context)
    }

}
