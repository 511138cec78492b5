/*
 * Shows a table that compares reference formulas against a match-analysis request passed in
 * through the fragment arguments. The request is read once in initData, handed to the view model,
 * which runs the analysis; the result is rendered into the excel view through
 * FormulaCompareAdapter. Every change, whether from the view model's change flag or a local
 * delete, goes through notifySetAllData, which rebuilds rows, columns and cells together and
 * refreshes the selected-count label. Clicking a texture angle collects that angle from the device
 * data and from each formula and opens a side-by-side comparison screen.
 */
package com.selvelix.erp.modules.common.formulaCompare

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.excel.FormulaCompareAdapter
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.eventbus.FormulaCompareCancelEvent
import com.selvelix.erp.bean.request.MatchAnalysisRequest
import com.selvelix.erp.databinding.FragmentFormulaCompareBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareActivity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class FormulaCompareFragment :
    VMBaseFragment<FragmentFormulaCompareBinding, FormulaCompareViewModel>() {

    companion object {
        const val TAG = "FormulaCompareFragment"

        /**
         * Stores the request, even when null, under "extra_formula", the same key initData reads
         * back.
         */
        @JvmStatic
        fun newInstance(request: MatchAnalysisRequest?): FormulaCompareFragment {
            val fragment = FormulaCompareFragment()
            val args = Bundle().apply {
                putParcelable("extra_formula", request)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The first callback removes a formula at its row position; the second opens the texture-angle
     * comparison for the clicked angle.
     */
    private val excelAdapter =
        FormulaCompareAdapter({ position, formula ->
            deleteFormula(position, formula)
        }, {
            goCompareTextureAngle(it)
        })

    override fun initVariableId(): Int {
        return 10
    }

    override fun initViewModel(): FormulaCompareViewModel {
        return getViewModels(FormulaCompareViewModel::class)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFormulaCompareBinding {
        return FragmentFormulaCompareBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            // From API 33 the typed overload is used; older versions fall back to the deprecated
            // untyped call.
            val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra_formula", MatchAnalysisRequest::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<MatchAnalysisRequest>("extra_formula")
            }
            // Without a request the analysis is not started and no adapter is attached, so the
            // table stays empty.
            request?.let {
                viewModel?.request = it
                viewModel?.matchAnalysis()
                binding?.excelView?.setAdapter(excelAdapter)
                notifySetAllData()
            }
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // A false value is ignored, so only a true change flag triggers a full re-render.
        viewModel?.isChanged()?.observe(this) {
            if (!it) return@observe
            notifySetAllData()
        }
    }

    /**
     * The list passed on has the device entry first, if one with the same name exists, followed by
     * matching entries in formula order. A null click does nothing.
     */
    private fun goCompareTextureAngle(clickTextureAngle: ColorPanelTextureDto?) {
        if (clickTextureAngle == null) return
        val list = arrayListOf<ColorPanelTextureDto>()
        viewModel?.analysisDto?.analysisGaugeRes?.firstOrNull()?.toColorPanelTextureDtos()
            ?.firstOrNull {
                it.name == clickTextureAngle.name
            }?.also {
                // The display name is set on the found object itself before it is added.
                it.displayName = "来自设备数据"
                list.add(it)
            }
        viewModel?.mFormulas?.map { formula ->
            formula.colorPanel?.textures?.firstOrNull {
                it.name == clickTextureAngle.name
            }?.also {
                it.displayName = "配方${formula.index}"
                list.add(it)
            }
        }
        val bundle = Bundle().apply {
            putParcelableArrayList("color_panel_textures", list)
        }
        jumpToActivity(ColorPanelTextureCompareActivity::class.java, bundle)
    }

    private fun deleteFormula(position: Int, formula: ReferenceFormulaDto?) {
        viewModel?.mFormulas?.let {
            // At least one formula must stay: with two formulas, deleting one leaves one, but with
            // one left the delete is refused and a toast is shown.
            if (it.size >= 2) {
                it.removeAt(position)
                notifySetAllData()
                return
            }
        }
        ToastUtils.showToast("至少保留一个配方")
    }

    private fun notifySetAllData() {
        val rowList = viewModel?.getRowList() ?: arrayListOf()
        val topList = viewModel?.getColumnList() ?: arrayListOf()
        // Rows are fetched first because the cell data is derived from them.
        val majorList = viewModel?.getMajorList(rowList) ?: arrayListOf()
        excelAdapter.setAllDatas(rowList, topList, majorList)
        binding?.tvCount?.text = getCountTextString()
    }

    /**
     * The count shows 0 when the view model or its formula list is null.
     */
    private fun getCountTextString(): SpannableStringBuilder {
        return SpanUtils()
            .append("已选 (")
            .append("${viewModel?.mFormulas?.size ?: 0}").setForegroundColor(
                ResUtils.getColor(
                    R.color.color_18bcbc
                )
            )
            .append(")")
            .create()
    }

    override fun onDestroyView() {
        // Announces the cancellation before the view is torn down.
        EventBus.getDefault().post(FormulaCompareCancelEvent())
        super.onDestroyView()
    }
}
