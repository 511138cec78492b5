/*
 * Shows either the gross-profit table or the performance table in a scrollable panel. newInstance
 * stores the type and period label in the arguments. initUI reads them, starts the matching
 * presenter request and attaches the adapter. The presenter then calls appProfitsSuccess or
 * appPerformanceSuccess. Each builds column titles from a string resource, one row title and four
 * cells per DTO, and passes everything to the adapter in one setAllDatas call.
 */
package com.selvelix.erp.modules.common.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.excel.ScrollablePanelAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.ProfitExcelContentItem
import com.selvelix.erp.bean.dto.AppStatementPerformanceDto
import com.selvelix.erp.bean.dto.AppStatementProfitDto
import com.selvelix.erp.databinding.FragmentGrossProfitBinding

/**
 * 毛利，业绩统一fragment
 * companion object - 提供静态方法
 */
class GrossProfitFragment : VBaseMVPFragment<FragmentGrossProfitBinding, GrossProfitPresenter>() {

    /**
     * Default only; initUI replaces it with the type from the arguments before the adapter is
     * first touched.
     */
    private var mType: String = TYPE_GROSS_PROFIT
    /**
     * The lazy adapter is first created at the mType assignment in initUI, after mType is read, so
     * its constructor already gets the resolved type.
     */
    private val scrollPanelAdapter by lazy {
        ScrollablePanelAdapter(mType)
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        mType = arguments?.getString("type", TYPE_GROSS_PROFIT) ?: TYPE_GROSS_PROFIT
        val selectedTime = arguments?.getString("selectedTime")
        // Any type other than TYPE_PERFORMANCE, including an unknown string, loads the
        // gross-profit data.
        if (mType == TYPE_PERFORMANCE) {
            mPresenter.performances(selectedTime)
        } else {
            mPresenter.profits(selectedTime)
        }
        scrollPanelAdapter.mType = mType
        binding?.excelPanelView?.setAdapter(scrollPanelAdapter)
    }

    /**
     * Column flags depend on index. In performance mode, entries from index 3 onward are flagged,
     * so a four-entry array gives false,false,false,true. In gross-profit mode, entries from index
     * 2 onward are flagged, giving false,false,true,true. If context is null, an empty list is
     * returned.
     */
    private fun initColumnsTitles(): MutableList<ProfitExcelContentItem> {
        return context?.resources
            ?.getStringArray(
                if (mType == TYPE_PERFORMANCE) R.array.performance_excel_tabs
                else R.array.gross_profit_excel_tabs
            )?.mapIndexed { index, s ->
                if (mType == TYPE_PERFORMANCE) {
                    ProfitExcelContentItem(s, index>2)
                }else{
                    ProfitExcelContentItem(s, index>1)
                }
            }?.toMutableList() ?: arrayListOf()
    }

    companion object {
        const val TYPE_GROSS_PROFIT = "grossProfit"
        const val TYPE_PERFORMANCE = "performance"

        @JvmStatic
        fun newInstance(type: String,selectedTimeString:String?) =
            GrossProfitFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("selectedTime", selectedTimeString)
                }
            }
    }


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGrossProfitBinding.inflate(inflater, container, false)

    override fun initPresenter() = GrossProfitPresenter()

    @Suppress("UNCHECKED_CAST")
    fun appProfitsSuccess(profits: ArrayList<AppStatementProfitDto>?) {
        val columnsTitles = initColumnsTitles()
        val rowTitles = arrayListOf<String>()
        val rowDatas = arrayListOf<ArrayList<ProfitExcelContentItem>>()
        profits?.ifEmpty {
            null
        }?.forEach {
            rowTitles.add(it.serviceCategoryName.orEmpty())
            val rowData = arrayListOf<ProfitExcelContentItem>().apply {
                add(ProfitExcelContentItem(it.enterCount?:"0"))
                add(ProfitExcelContentItem(it.settlementCount?:"0"))
                add(ProfitExcelContentItem(it.settlementAmount ?: "0", true))
                add(ProfitExcelContentItem(it.profitAmount ?: "0", true))
            }
            rowDatas.add(rowData)
        }
        scrollPanelAdapter.setAllDatas(rowTitles, columnsTitles, rowDatas)
    }

    @Suppress("UNCHECKED_CAST")
    fun appPerformanceSuccess(performances: ArrayList<AppStatementPerformanceDto>?) {
        val columnsTitles = initColumnsTitles()
        val rowTitles = arrayListOf<String>()
        val rowDatas = arrayListOf<ArrayList<ProfitExcelContentItem>>()
        performances?.forEach {
            rowTitles.add(it.advisorName.orEmpty())
            val rowData = arrayListOf<ProfitExcelContentItem>().apply {
                add(ProfitExcelContentItem(it.enterCount?:"0"))
                add(ProfitExcelContentItem(it.inMaintenanceCount ?: "0"))
                add(ProfitExcelContentItem(it.settlementCount ?: "0"))
                add(ProfitExcelContentItem(it.settlementAmount?:"0", true))
            }
            rowDatas.add(rowData)
        }
        scrollPanelAdapter.setAllDatas(rowTitles, columnsTitles, rowDatas)
    }


}
