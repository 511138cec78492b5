/*
 * Shows the detail of one formula as a list built from the formula, the work order's color panel
 * and an optional adjusted formula, all held in FormulaDetailViewModel. newInstance packs the
 * inputs into arguments. initData moves them into the view model and picks which loading call to
 * start. initUI binds the adapter and rebuilds the whole list whenever formula or adjustFormula
 * emits. Item clicks switch the color model, open a texture comparison page or show an algorithm
 * dialog, and orientation changes keep the toggle state consistent with the screen.
 */
package com.selvelix.erp.modules.common.formuladetail

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.formula.FormulaDetailAdapter
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.bean.dto.AlgorithMatchMode
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.toCreateFormulaEntities
import com.selvelix.erp.bean.entity.FormulaColorPanelCompareEntity
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.databinding.FragmentFormulaDetailBinding
import com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareActivity
import com.selvelix.erp.view.ColorLayerViewGroup
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.color.ColorModel
import com.selvelix.erp.widget.AlgorithmicFormulaProgressDialog
import com.selvelix.erp.getViewModels
import com.selvelix.lib_base.toBigDecimalOrZero
import java.math.BigDecimal

class FormulaDetailFragment : VMBaseFragment<FragmentFormulaDetailBinding, FormulaDetailViewModel>() {

    /**
     * Built lazily on first use. A layer toggle rebuilds every row for the chosen layer, and a
     * texture click opens the compare page only when a texture is passed.
     */
    private val mAdapter: FormulaDetailAdapter by lazy {
        FormulaDetailAdapter(object : ColorLayerViewGroup.OnColorLayerViewGroupClickLisenter {
            override fun onToggleColorLayer(colorLayer: ColorLayer?) {
                if (colorLayer == null) {
                    return
                }
                onChangedColorLayer(colorLayer)
            }
        }, { item, texture ->
            if (null != texture) {
                handleTextureAnglesToComparePage(texture)
            }
        })
    }

    /**
     * Built once and reused. It is shown each time showAlertDialog emits true.
     */
    private val useAlertDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(context)
            .setTitle("使用说明")
            .setMessage(getString(R.string.used_formula_alert_message))
            .setRightButtonTextAndLisenter("知道了") {}
            .create()
    }

    /**
     * Collects up to two textures that share the clicked texture's name: the work order's one
     * first, then the formula's one. Either is skipped when not found, so the list sent can hold
     * zero, one or two entries. displayName is set directly on the objects held by the view model.
     */
    private fun handleTextureAnglesToComparePage(texture: ColorPanelTextureDto) {
        val textures = ArrayList<ColorPanelTextureDto>()
        val textureProcess = this.viewModel?.workOrderDto?.colorPanel?.textures?.firstOrNull { it.name == texture.name }
        if (textureProcess != null) {
            textureProcess.displayName = "来自设备数据"
            textures.add(textureProcess)
        }
        val formulaTexture = this.viewModel?.formula?.value?.colorPanel?.textures?.firstOrNull { it.name == texture.name }
        if (formulaTexture != null) {
            formulaTexture.displayName = "匹配配方"
            textures.add(formulaTexture)
        }

        val bundle = Bundle()
        bundle.putParcelableArrayList("color_panel_textures", textures)
        this.jumpToActivity(ColorPanelTextureCompareActivity::class.java, bundle)
    }

    /**
     * Does nothing until a formula is loaded. Unlike the observers in initUI, this passes the
     * current adjustFormula value together with the chosen layer.
     */
    private fun onChangedColorLayer(changed: ColorLayer) {
        val formula = this.viewModel?.formula?.value ?: return
        mAdapter.setNewInstance(formula.toCreateFormulaEntities(this.viewModel?.workOrderDto?.colorPanel, changed, this.viewModel?.adjustFormula?.value))
    }

    override fun initData() {
        super.initData()

        // Stored before the formula branches below, because several of them copy this value into
        // the formula.
        this.viewModel?.estimateTotalWeight?.let {
            it.value = this.arguments?.getString(EXTAR_ESTIMATE_TOTAL_WEIGHT)
        }

        //WorkOrder
        this.arguments?.let { bundle ->
            val workOrderDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used. Older releases use the untyped
                // call, where as? yields null for a missing or wrong-typed value, and null leaves
                // workOrderDto untouched.
                bundle.getParcelable("extra_work_order", WorkOrderDto::class.java)
            } else {
                bundle.getParcelable("extra_work_order") as? WorkOrderDto
            }
            if (null != workOrderDto) {
                this.viewModel?.workOrderDto = workOrderDto
            }
        }
        //Formula List  -->  DetailPage(配方详情, 正在打板)
        this.arguments?.let { bundle ->
            val formulaDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_formula", ReferenceFormulaDto::class.java)
            } else {
                bundle.getParcelable("extra_formula") as? ReferenceFormulaDto
            }
            if (null != formulaDto) {

                // Only algorithmic formulas enter this branch, and they need the result mode or a
                // star level of at least 4.5. Elvis binds tighter than >=, so a null starLevel
                // gives -1 and fails. "4.5" and "4.50" both compare as 0 and pass, while "4.4"
                // fails unless algorithmVersion matches the result code.
                if (formulaDto.isAlgorithicFormula && (AlgorithMatchMode.result.code == formulaDto.algorithmVersion || formulaDto.starLevel?.toBigDecimalOrZero()?.compareTo(BigDecimal(4.5)) ?: -1 >= 0)) {
                    //清稿匹配 并且 符合条件的 算法配方
                    this.viewModel?.formula?.let {
                        formulaDto.estimateTotalWeight = this.viewModel?.estimateTotalWeight?.value
                        it.value = formulaDto
                    }
                    // Runs after formula is set, so the cloud lookup can read the formula it
                    // belongs to.
                    this.viewModel?.getCloudFormula()
                } else if (formulaDto.isAlgorithicFormula && AlgorithMatchMode.matchtoning.code == formulaDto.algorithmVersion) {
                    //中间结果配方, 调用算法接口, 更新为推荐配方
                    this.viewModel?.getFormulaDetail(formulaDto)
                } else if (formulaDto.isCloudFormula || formulaDto.isLaborFormula) {
                    //云配方_没有算法配方_匹配配方_正在打板
                    this.viewModel?.formula?.let {
                        // Cloud and labor formulas carry the estimated weight like the first
                        // branch. The final else below stores the formula without it.
                        formulaDto.estimateTotalWeight = this.viewModel?.estimateTotalWeight?.value
                        it.value = formulaDto
                    }
                } else {
                    this.viewModel?.formula?.let {
                        it.value = formulaDto
                    }
                }

            }
        }
        // Defaults to true when the argument is absent.
        this.arguments?.let { bundle ->
            val isNeedShowUsedButton = bundle.getBoolean(EXTAR_NEED_SHOW_USED_BUTTON, true)
            this.viewModel?.isNeedShowUsedButton?.value = isNeedShowUsedButton
        }
        //打板管理
        this.arguments?.let { bundle ->
            val paintSampleHistoryDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_job_history", PaintSampleHistoryDto::class.java)
            } else {
                bundle.getParcelable("extra_job_history") as? PaintSampleHistoryDto
            }
            if (paintSampleHistoryDto != null) {
                this.viewModel?.apply {
                    // Stored before the title is chosen below, so the title depends on this
                    // argument being present.
                    this.sampleHistory = paintSampleHistoryDto
                }
                this.viewModel?.getFormulaDetail(null, paintSampleHistoryDto)
            }
        }

        // A stored sample history selects the record title, and its absence selects the formula
        // detail title.
        this.binding?.tvTitle?.text = if (this.viewModel?.sampleHistory == null) {
            "配方详情"
        } else {
            "打板记录"
        }

    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        this.binding?.recyclerView?.adapter = mAdapter

        // Every formula emission resets the rows to the COLOR layer with no adjustment, which
        // discards an earlier layer toggle.
        this.viewModel?.formula?.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            mAdapter.setNewInstance(it.toCreateFormulaEntities(this.viewModel?.workOrderDto?.colorPanel, ColorLayer.COLOR, null))
        }
        // Ignored until a formula exists. When one is present, the rows are rebuilt with the
        // adjustment and the layer again resets to COLOR.
        this.viewModel?.adjustFormula?.observe(viewLifecycleOwner) { adjust ->
            if (adjust == null) {
                return@observe
            }
            this.viewModel?.formula?.value?.let {
                mAdapter.setNewInstance(it.toCreateFormulaEntities(this.viewModel?.workOrderDto?.colorPanel, ColorLayer.COLOR, adjust))
            }
        }
        this.viewModel?.showAlertDialog?.observe(viewLifecycleOwner) {
            if (!it) return@observe
            useAlertDialog?.show()
        }
        // Flips only by the requested orientation. Any value other than portrait, including
        // unspecified, leads to portrait, and portrait leads to landscape.
        this.viewModel?.rotateOrientation?.observe(viewLifecycleOwner) {
            val orientation = if (!this.isPortrait()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            this.activity?.requestedOrientation = orientation
        }

        // Child clicks reach the listener below only for ids registered here.
        mAdapter.addChildClickViewIds(R.id.btnToggle, R.id.ivAlert)
        mAdapter.setOnItemChildClickListener { _, childView, position ->
            when (childView.id) {
                R.id.btnToggle -> {
                    val item = mAdapter.getItemOrNull(position)
                        ?: return@setOnItemChildClickListener
                    if (item !is FormulaColorPanelCompareEntity) {
                        return@setOnItemChildClickListener
                    }
                    if (this.isPortrait()) {
                        // Toggling in portrait first asks for landscape, and the model still
                        // switches in the same click.
                        this.viewModel?.rotateOrientation?.call()
                    }
                    // Alternates between the first two ColorModel constants: ordinal 0 becomes 1
                    // and 1 becomes 0. The payload lets the adapter redraw only the toggled image.
                    item.model = ColorModel.values()[(item.model.ordinal + 1) % 2]
                    mAdapter.notifyItemChanged(position, "pload_toggle_image")
                }

                R.id.ivAlert -> {
                    // The current adjustFormula is passed even when null, and create may return
                    // null, in which case nothing is shown.
                    AlgorithmicFormulaProgressDialog.Builder(this.context).create(this.viewModel?.adjustFormula?.value)?.show()
                }
            }
        }
    }

    /**
     * Swaps the rotate icon. On a return to portrait it forces the first compare row back to RGB,
     * redrawing position 0 only when the model actually changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLanscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        this.binding?.btnRotate?.setImageResource(if (isLanscape) R.drawable.icon_rotate_back else R.drawable.icon_rotate)
        if (isLanscape) {
            return
        }
        val item = mAdapter.data.filterIsInstance<FormulaColorPanelCompareEntity>().firstOrNull()
        if (item == null) {
            return
        }
        if (item.model == ColorModel.RGB) {
            return
        }
        item.model = ColorModel.RGB
        mAdapter.notifyItemChanged(0, "pload_toggle_image")
    }

    private fun isLandscape() = (this.context as Activity?)?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Reads the hosting activity's requested orientation, not the current configuration, and gives
     * false when there is no context.
     */
    private fun isPortrait() = (this.context as Activity?)?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun initViewModel(): FormulaDetailViewModel = this.getViewModels(FormulaDetailViewModel::class)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFormulaDetailBinding {
        return FragmentFormulaDetailBinding.inflate(inflater, container, false)
    }

    override fun initVariableId(): Int = 11

    companion object {

        const val TAG = "FormulaDetailFragment"
        const val EXTAR_NEED_SHOW_USED_BUTTON = "extra_need_show_used_button"
        const val EXTAR_ESTIMATE_TOTAL_WEIGHT = "extra_estimate_total_weight"

        /**
         * Null DTOs are left out of the bundle, so initData reads null and skips them. The flag
         * and the weight are always written, and the weight may be null.
         */
        @JvmStatic
        fun newInstance(workorder: WorkOrderDto?, formula: ReferenceFormulaDto?, estimateTotalWeight: String?, needShowUsedButton: Boolean = true, paintSampleHistoryDto: PaintSampleHistoryDto? = null): FormulaDetailFragment {
            val args = Bundle()
            val fragment = FormulaDetailFragment()
            if (workorder != null) {
                args.putParcelable("extra_work_order", workorder)
            }
            if (formula != null) {
                args.putParcelable("extra_formula", formula)
            }
            args.putBoolean(EXTAR_NEED_SHOW_USED_BUTTON, needShowUsedButton)
            args.putString(EXTAR_ESTIMATE_TOTAL_WEIGHT, estimateTotalWeight)

            if (paintSampleHistoryDto != null) {
                args.putParcelable("extra_job_history", paintSampleHistoryDto)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
