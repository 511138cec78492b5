/*
 * Builds a spreadsheet-like panel in which each vertical item is one body row: a fixed left cell
 * plus a horizontal RecyclerView holding the rest of that row's cells. The optional rvHeader shows
 * row 0 in the same way. initRecycleView registers every horizontal list, header included, in
 * observerList. When any of these lists scrolls, its first visible position and edge offset are
 * copied to all the others and saved in firstPos/firstOffset, so rows bound later start at the
 * same place. Creating, binding and typing cells is delegated to panelAdapter through
 * PanelListItemAdapter.
 */
package com.selvelix.lib_base.view.excel

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.lib_base.R

/**
 * desc: <panel> 一行的适配器rv
 */
class PanelLineAdapter<L, T, M>(val panelAdapter: ExcelPanelAdapter<L, T, M>, val rvContent: RecyclerView?, val rvHeader: RecyclerView?) :
    RecyclerView.Adapter<PanelLineAdapter.PanelLineViewHolder>() {

    /**
     * Holds the horizontal lists that scroll together; a list registered twice is kept once
     * because this is a set.
     */
    private val observerList: HashSet<RecyclerView> by lazy { HashSet() }

    private var onExcelItemClickLisenter: OnExcelItemClickLisenter? = null
    private var onItemTouchLisenter: RecyclerView.OnItemTouchListener? = null

    /**
     * Last synced first visible position and that item's right edge in pixels; both stay -1 until
     * a list scrolls, and while they are -1 no position is restored.
     */
    private var firstPos = -1
    private var firstOffset = -1

    class PanelLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvLine)
        val firstColumnItem: FrameLayout

        init {
            firstColumnItem = itemView.findViewById(R.id.firstColumnItem)
        }
    }

    /**
     * Registers the header list before any row exists so it joins the sync group, then gives it
     * its cell adapter.
     */
    init {
        val recyclerView = rvHeader
        initRecycleView(recyclerView)
        setUpHeaderRecyclerView()
    }

    fun setOnExcelItemClickLisenter(lisenter: OnExcelItemClickLisenter) {
        this.onExcelItemClickLisenter = lisenter
    }

    fun setOnItemTouchLisenter(onTouchListener: RecyclerView.OnItemTouchListener) {
        this.onItemTouchLisenter = onTouchListener
    }

    private fun initRecycleView(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Applies the last synced position so a newly registered list lines up with the lists
            // already showing.
            if (firstPos >= 0 && firstOffset >= 0) {
                layoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset)
            }
        }

        observerList.add(recyclerView)

        // A new touch stops every linked row from scrolling
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    for (observer in observerList) {
                        observer.stopScroll()
                    }
                }
            }
            // Returning false leaves the event to the RecyclerView, so it still scrolls normally
            // after stopping the others.
            false
        }


        // Keeps all linked rows at the same horizontal position
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val firstVisibleItemPosition: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
                val childAt: View? = layoutManager?.getChildAt(0)
                if (layoutManager != null && childAt != null) {
                    // Alignment offset: if item 3 is first visible and its right edge is at 40 px,
                    // every list puts item 4 at 40 px, which shows item 3 scrolled by the same
                    // amount.
                    val firstItemRight = layoutManager.getDecoratedRight(childAt)

                    for (observer in observerList) {
                        val layoutManager1 = observer.layoutManager
                        (layoutManager1 as? LinearLayoutManager)?.let {
                            // Saved so rows created or bound later can be brought to this same
                            // position.
                            firstPos = firstVisibleItemPosition
                            firstOffset = firstItemRight
                            it.scrollToPositionWithOffset(firstVisibleItemPosition + 1, firstItemRight)
                        }
                    }
                }
            }
        })
    }

    private fun setUpHeaderRecyclerView() {
        if (rvHeader == null) {
            return
        }
        val rvHeaderAdapter = rvHeader.adapter
        if (rvHeaderAdapter == null) {
            // The header always shows row 0 of panelAdapter.
            rvHeader.adapter = PanelListItemAdapter(0, panelAdapter)
        } else {
            rvHeaderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Call after panelAdapter's data changes so the header cells and the body rows refresh
     * together.
     */
    fun notifyDataChanged() {
        setUpHeaderRecyclerView()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelLineViewHolder {
        val view = View.inflate(parent.context, R.layout.listview_content_row, null)
        val viewHolder = PanelLineViewHolder(view)
        // Joins the row's list to the sync group once per ViewHolder, not on every bind.
        initRecycleView(viewHolder.recyclerView)
        return viewHolder
    }

    override fun onBindViewHolder(holder: PanelLineViewHolder, position: Int) {
        val row = getRowByPosition(position)
        val leftItemViewHolder = panelAdapter.onCreateLeftViewHolder(holder.firstColumnItem, panelAdapter.getLeftItemViewType(row), row)
        // A new left cell is created on every bind, so the previous one is removed first.
        holder.firstColumnItem.removeAllViews()
        holder.firstColumnItem.addView(leftItemViewHolder!!.itemView)
        panelAdapter.onBindLeftCellViewHolder(leftItemViewHolder, row)

        val recyclerView = holder.recyclerView
        var rvAdapter = recyclerView.adapter as PanelListItemAdapter<L, T, M>?
        if (rvAdapter == null) {
            rvAdapter = PanelListItemAdapter(row, panelAdapter)
            recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = rvAdapter
        } else {
            // On a reused holder, the existing cell adapter is pointed at the new row instead of
            // building a new one.
            rvAdapter.row = row
            rvAdapter.notifyDataSetChanged()
        }
        rvAdapter.setOnExcelItemClickLisenter(onExcelItemClickLisenter)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (firstPos >= 0) {
            layoutManager?.scrollToPositionWithOffset(firstPos + 1, firstOffset)
        }
        holder.firstColumnItem.setOnClickListener {
            // The left cell counts as column 0; cells in the horizontal list report columns from 1
            // up.
            onExcelItemClickLisenter?.onItemClick(row, 0)
        }
    }

    /**
     * With a header, row 0 is shown in rvHeader, so for example rowCount 10 gives 9 items here.
     */
    override fun getItemCount(): Int = panelAdapter.rowCount - (if (isHasHeader()) 1 else 0)

    /**
     * Position 0 maps to row 1 when a header exists and to row 0 otherwise.
     */
    private fun getRowByPosition(position: Int): Int = position + (if (isHasHeader()) 1 else 0)

    private fun isHasHeader(): Boolean = rvHeader != null

}
