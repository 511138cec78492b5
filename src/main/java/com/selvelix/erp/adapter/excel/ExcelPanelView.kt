/*
 * Shows a scrollable grid in three parts: a corner container for cell row 0 column 0, a horizontal
 * header list, and a vertical content list whose rows each scroll sideways. setPanelAdapterCall
 * installs a PanelAdapter. On the first call it creates a PanelLineAdapter, which also sets up the
 * header, and later calls reuse it; either way the corner cell is then redrawn.
 * notifyDataSetChanged redraws the corner and refreshes header and rows, and relies on an adapter
 * having been set first.
 */
package com.selvelix.erp.adapter.excel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ExcelPanelViewLayoutBinding

class ExcelPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {


    private var panelAdapter: PanelAdapter?= null

    private var panelLineAdapter: PanelLineAdapter?= null

    private  val _binding = ExcelPanelViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.ExcelPanelView)
        // Reads the first attribute of the ExcelPanelView styleable by index, and uses true when
        // that attribute is not set.
        val useScorllEnable = typedArray.getBoolean(0,true)
        typedArray.recycle()

        _binding.rvContent.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        //是否允许内容列表参与嵌套滑动
        _binding.rvContent.isNestedScrollingEnabled= useScorllEnable
        _binding.rvHeader.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        _binding.rvHeader.setHasFixedSize(true)
    }


    /**
     * Each call builds a new holder for cell (0, 0) with that cell's view type and replaces
     * whatever the corner held before.
     */
    private fun setUpFirstItemView(){

        val titleViewHolder = panelAdapter?.onCreateViewHolder(_binding.fristItem,panelAdapter?.getItemViewType(0,0) ?: 0)

        panelAdapter?.onBindViewHolder(titleViewHolder!!, 0, 0)

        _binding.fristItem.removeAllViews()
        _binding.fristItem.addView(titleViewHolder?.itemView)
    }


    /**
     * 设置adapter
     * @param panel
     */
    fun setPanelAdapterCall(panel: PanelAdapter){
        // Reusing the existing line adapter keeps the scroll listeners and row holders it has
        // already attached.
        if(panelLineAdapter == null){
            panelLineAdapter = PanelLineAdapter(panel, _binding.rvContent, _binding.rvHeader)
            _binding.rvContent.adapter = panelLineAdapter
        }else{
            panelLineAdapter?.panelAdapter = panel
            panelLineAdapter?.notifyDataChanged()
        }
        panelAdapter = panel
        setUpFirstItemView()
    }


    /**
     * 更新数据
     */
    fun notifyDataSetChanged(){
        setUpFirstItemView()
        panelLineAdapter?.notifyDataChanged()
    }

    /**
     * 返回内容列表，供外层控制嵌套滑动
     */
    fun getNestScrollView():RecyclerView{
        return _binding.rvContent
    }

}
