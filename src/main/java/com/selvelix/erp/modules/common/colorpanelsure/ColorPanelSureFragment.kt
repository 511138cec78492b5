/*
 * Shows a confirmation screen that compares a work order's color panel with a panel about to be
 * committed, lists the order's paints for a chosen color layer with their total weight, and
 * uploads the committed panel. initData reads both panels from the arguments that newInstance
 * stored, fills the two panel views, sets up the layer picker and builds the COLOR layer list.
 * Toggling a layer rebuilds the list through handleGoodsList. Upload goes through the presenter,
 * which calls onBindColorPanelSuccess to hand the work order back as the activity result.
 */
package com.selvelix.erp.modules.common.colorpanelsure

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.formula.FormulaDetailAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.toFormulaGoods
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTabsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTotalWeightEntity
import com.selvelix.erp.bean.entity.GoodsDisplayType
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.erp.databinding.FragmentColorPanelSureBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ColorLayerViewGroup
import com.selvelix.lib_base.toBigDecimalOrZero
import com.selvelix.lib_base.utils.DoubleUtils
import java.math.BigDecimal

class ColorPanelSureFragment : VBaseMVPFragment<FragmentColorPanelSureBinding, ColorPanelSurePresenter>(),
    ColorLayerViewGroup.OnColorLayerViewGroupClickLisenter, View.OnClickListener {

    companion object {
        const val TAG = "ColorPanelSureFragment"
        @JvmStatic
        fun newInstance(workOrderDto: WorkOrderDto?, colorpanel: ColorPanelDto?): ColorPanelSureFragment {
            return ColorPanelSureFragment().apply {
                arguments = Bundle().apply {
                    workOrderDto?.let { putParcelable("extra_work_order", it) }
                    colorpanel?.let { putParcelable("extra_color_panel", it) }
                }
            }
        }
    }

    private var workerOrderDto: WorkOrderDto? = null
    private var commitColorPanel: ColorPanelDto? = null

    private val mAdapter by lazy { FormulaDetailAdapter(this) }

    @Suppress("DEPRECATION")
    override fun initData() {
        super.initData()

        // On API 33 (TIRAMISU) and above the typed getParcelable overload is used; older versions
        // fall back to the untyped one, which is why the method suppresses deprecation warnings.
        workerOrderDto = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("extra_work_order", WorkOrderDto::class.java)
            else it.getParcelable<WorkOrderDto>("extra_work_order")
        }
        commitColorPanel = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("extra_color_panel", ColorPanelDto::class.java)
            else it.getParcelable<ColorPanelDto>("extra_color_panel")
        }
        binding?.run {
            // Each panel view gets a one-element list, or an empty list when that panel is
            // missing.
            ivVehicel.setColorPanels(workerOrderDto?.colorPanel?.let { listOf(it) } ?: emptyList())
            ivCommit.setColorPanels(commitColorPanel?.let { listOf(it) } ?: emptyList())
            colorLayer.run {
                // Any procedure type other than STEPS_3, null included, is shown as STEPS_2.
                setmProcedureType(
                    if (workerOrderDto?.procedureType?.code == ProcedureType.STEPS_3.code) ProcedureType.STEPS_3 else ProcedureType.STEPS_2
                )
                setColorLayerClickLisenter(this@ColorPanelSureFragment)
            }
            btnAgain.setOnClickListener(this@ColorPanelSureFragment)
            btnUpload.setOnClickListener(this@ColorPanelSureFragment)
            recyclerView.adapter = mAdapter
        }
        // The first build always shows the COLOR layer; other layers arrive through
        // onToggleColorLayer.
        handleGoodsList(workerOrderDto, ColorLayer.COLOR)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentColorPanelSureBinding.inflate(inflater, container, false)

    override fun initPresenter() = ColorPanelSurePresenter()

    override fun onClick(v: View?) {
        // Clicks inside DoubleUtils' fast-click window are dropped, so a double tap cannot send
        // the upload twice.
        if (DoubleUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.btnAgain -> {
                (activity as CommonDialogActivity?)?.closeActivity()
            }
            R.id.btnUpload -> {
                // The request carries only the order id and the panel to commit, not the rest of
                // the order.
                mPresenter.bindColorPanelToFormula(WorkOrderDto().apply {
                    id = workerOrderDto?.id
                    colorPanel = commitColorPanel
                })
            }
        }
    }

    /**
     * Called by the presenter once the server accepts the binding; it returns the work order read
     * from the arguments with RESULT_OK and closes the activity.
     */
    fun onBindColorPanelSuccess() {
        ToastUtils.showToast("光谱已上传")
        (activity as CommonDialogActivity?)?.run {
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("extra_work_order", workerOrderDto) })
            finish()
        }
    }

    override fun onToggleColorLayer(colorLayer: ColorLayer?) {
        // A null layer leaves the current list unchanged.
        colorLayer ?: return
        handleGoodsList(workerOrderDto, colorLayer)
    }

    /**
     * Rows are a header row of two column labels, one row per matching paint, then a total weight
     * row. If the order or its paints are null, only the header is shown and the count text is not
     * updated.
     */
    private fun handleGoodsList(workOrderDto: WorkOrderDto?, colorLayer: ColorLayer) {
        val formulaGoodsList = mutableListOf<FormulaEntity>()
        formulaGoodsList.add(
            FormulaGoodsTabsEntity(
                listOf(
                    "色母编码",
                    "重量"
                )
            )
        )
        // Only active paints ("A") of the selected color layer are listed
        workOrderDto?.paints?.filter { it.colorLayer?.code == colorLayer.code && it.status?.code == "A" }
            ?.sortedByDescending() { it }?.map {
                FormulaGoodsEntity(
                    it.toFormulaGoods(),
                    GoodsDisplayType.SPRAY_ORDER_COLOR_PANEL_SURE
                )
            }?.run {
                formulaGoodsList.addAll(this)
                var totalWeight = BigDecimal.valueOf(0)
                this.forEach {
                    // Missing or unparsable weights count as zero, so weights "1.5", "2.25" and
                    // null sum to 3.75.
                    totalWeight = totalWeight.add(it.goods.weight.toBigDecimalOrZero())
                }

                // This count covers paint rows only, not the header or total rows.
                binding?.tvGoodsSize?.text = this.size.toString()
                formulaGoodsList.add(
                    FormulaGoodsTotalWeightEntity(
                        listOf(totalWeight.toDecimal2().toPlainString())
                    )
                )
            }
        // Replaces the adapter's whole data set, so the rows for a previous layer do not remain.
        mAdapter.setNewInstance(formulaGoodsList)
    }
}
