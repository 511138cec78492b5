/*
 * Feeds the vertical content list with body rows 1 to rowCount - 1 and builds the header list for
 * row 0. Each body row holds a fixed column-0 cell and its own horizontal list for columns 1
 * onward. Every horizontal list, header included, is registered in observerList. When one of them
 * scrolls, it pushes its first visible position and that item's right edge to all of them and
 * stores the pair in firstPos/firstOffset, so rows created later open at the same horizontal spot.
 * A touch down on any list stops scrolling in all of them.
 */
package com.selvelix.erp.adapter.excel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R

class PanelLineAdapter(var panelAdapter:PanelAdapter,val rvContent : RecyclerView,val rvHeader:RecyclerView) : RecyclerView.Adapter<PanelLineAdapter.ViewHolder>() {


    /**
     * Holds every horizontal list kept in step; nothing in this class removes entries.
     */
    private val observerList by lazy {
        HashSet<RecyclerView>()
    }

    /**
     * Both stay -1 until the first horizontal scroll. They are declared before init, so they
     * already hold -1 when init registers the header.
     */
    private var firstPos = -1
    private var firstOffset = -1

    init {
        initRecycleView(rvHeader)
        //初始化头部表头
        setUpHeaderRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecycleView(rv : RecyclerView){
        val layoutManager = rv.layoutManager
        if(layoutManager is LinearLayoutManager && firstPos >= 0 && firstOffset >= 0){
            // Places the item after the first visible one at that item's right edge: if item 2
            // ended at 40 px, item 3 starts at 40 px, the same as in the other lists.
            layoutManager.scrollToPositionWithOffset(firstPos+1,firstOffset)
        }
        observerList.add(rv)
        rv.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    observerList.forEach {
                        it.stopScroll()
                    }
                }
            }
            // Returning false leaves the touch to the list's own scrolling.
            false
        }
        rv.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
                val findFirstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                //横排的第一个view
                val firstView = layoutManager?.getChildAt(0)

                if(firstView != null){
                    val decoratedRight = layoutManager!!.getDecoratedRight(firstView)

                    observerList.forEach {
                        val childLayoutManager = it.layoutManager as? LinearLayoutManager
                        if(childLayoutManager != null){
                            firstPos = findFirstVisibleItemPosition
                            firstOffset = decoratedRight
                            // The scrolled list is in the set too, so it is given the position it
                            // already shows.
                            childLayoutManager.scrollToPositionWithOffset(findFirstVisibleItemPosition+1,decoratedRight)
                        }
                    }
                }
            }
        })
    }

    private fun setUpHeaderRecyclerView(){
        if(panelAdapter != null){
            if(rvHeader.adapter == null){
                val headerItemAdapter = PanelLineItemAdapter(0,panelAdapter!!)
                rvHeader.adapter = headerItemAdapter
            }else{
                rvHeader.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 通知数据更新
     */
   fun notifyDataChanged(){
       setUpHeaderRecyclerView()
       notifyDataSetChanged()
   }

    /**
     * The column-0 holder is cached so that later binds rebind it instead of adding another view.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var recyclerView: RecyclerView = itemView.findViewById(R.id.rvLine)
        var firstColumnItem: FrameLayout = itemView.findViewById(R.id.firstColumnItem)
        var firstColumItemViewHolder: BaseViewHolder?= null

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listview_content_row, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.recyclerView.run {
            // The row's layout manager is not set yet, so the restore inside initRecycleView is
            // skipped here and onBindViewHolder applies it instead.
            initRecycleView(this)
        }
        return viewHolder
    }

    /**
     * Adapter position p shows data row p + 1, because row 0 belongs to the header. A fresh holder
     * gets its row adapter and a layout manager already scrolled to the shared offset; a recycled
     * holder only has its row changed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position : Int) {
        //该行除第一列外的Item
        val adapter = if(holder.recyclerView.adapter is PanelLineItemAdapter){
            holder.recyclerView.adapter as PanelLineItemAdapter
        }else{
            null
        }
        if(adapter == null){
            val headerItemAdapter = PanelLineItemAdapter(position + 1,panelAdapter)
            val lineLayoutManager = LinearLayoutManager(holder.itemView.context,RecyclerView.HORIZONTAL,false)
            if(firstPos >= 0 && firstOffset >= 0){
                lineLayoutManager.scrollToPositionWithOffset(firstPos+1,firstOffset)
            }
            holder.recyclerView.layoutManager = lineLayoutManager
            holder.recyclerView.adapter = headerItemAdapter
        }else{
            adapter.row = position + 1
            adapter.notifyDataSetChanged()
        }

        //第一列Item
        if(holder.firstColumItemViewHolder == null) {
            val firstColumItem = panelAdapter.onCreateViewHolder(holder.firstColumnItem,panelAdapter.getItemViewType(position+1,0))
            holder.firstColumItemViewHolder = firstColumItem
            holder.firstColumItemViewHolder?.run {
                panelAdapter.onBindViewHolder(this, position + 1, 0)
            }
            holder.firstColumnItem.addView(firstColumItem.itemView)
        }else{
            holder.firstColumItemViewHolder?.run {
                panelAdapter.onBindViewHolder(this, position + 1, 0)
            }
        }
    }

    /**
     * With getRowCount() of 5 there are 4 rows, at positions 0 to 3, showing data rows 1 to 4.
     */
    override fun getItemCount(): Int {
        //减一是因为有一行放了表头View
        return panelAdapter.getRowCount() - 1
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }




}
