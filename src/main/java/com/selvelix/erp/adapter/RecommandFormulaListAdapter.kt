/*
 * Renders a mixed list of formula-recommendation rows, choosing one of four registered layouts by
 * each entity's item type. The plain convert dispatches on the entity's runtime subtype to one
 * bind method per kind: finished formula, title, manual-formula countdown or cloud-formula
 * countdown. Each bind method writes every view it owns on each call, so that recycled holders
 * keep nothing from an earlier row. The payload overload of convert updates only the check icon
 * when the selection key arrives, and setWorkOrder stores a work order and rebinds every row.
 */
package com.selvelix.erp.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.entity.AlgorithmicLaborFormulaEntity
import com.selvelix.erp.bean.entity.ProcessingCloudFormulEntity
import com.selvelix.erp.bean.entity.ProcessingLaborFormulaEntity
import com.selvelix.erp.bean.entity.RecommandFormulaEntity
import com.selvelix.erp.bean.entity.TitleLaborFormulaEntity
import com.selvelix.erp.bean.entity.UILocation
import com.selvelix.erp.bean.enum_.PaintType
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ColorPanelColorView
import com.selvelix.lib_base.utils.ScreenUtils

class RecommandFormulaListAdapter(list: ArrayList<RecommandFormulaEntity>) :
    BaseMultiItemQuickAdapter<RecommandFormulaEntity, BaseViewHolder>(list) {

    /**
     * Assigned only through setWorkOrder, which also forces a full rebind.
     */
    private var workOrder: WorkOrderDto? = null

    companion object {
        /**
         * When this string arrives in the payloads list, only the check icon of an algorithmic row
         * is refreshed, and the rest of the row is not rebound.
         */
        const val PAYLOAD_SELECTED_FORMULA = "select_formula"
    }

    /**
     * Each entity's item type must equal one of these codes for the library to pick its layout.
     */
    init {
        addItemType(1, R.layout.item_labor_formula_header_title_layout)
        addItemType(2, R.layout.item_labor_formula_calculating_layout)
        addItemType(5, R.layout.item_formula_layout)
        addItemType(4, R.layout.item_cloud_formula_processing_layout)
    }

    fun setWorkOrder(workOrder: WorkOrderDto) {
        this.workOrder = workOrder
        notifyDataSetChanged()
    }

    /**
     * An item that matches none of these subtypes gets no binding, so its holder shows whatever it
     * held before.
     */
    override fun convert(holder: BaseViewHolder, item: RecommandFormulaEntity) {
        when {
            item is AlgorithmicLaborFormulaEntity -> bindAlgorithmicFormula(holder, item)
            item is ProcessingLaborFormulaEntity -> bindProcessing(holder, item)
            item is TitleLaborFormulaEntity -> bindTitle(holder, item)
            item is ProcessingCloudFormulEntity -> bindCloudProcessing(holder, item)
        }
    }


    //渲染普通本地或者云端配方
    private fun bindAlgorithmicFormula(holder: BaseViewHolder, item: AlgorithmicLaborFormulaEntity) {
        val formula = item.formula
        // Water-based paint gets a grey label. Any other paint type, including a null one, gets
        // the blue stroked label.
        val isBaseWaterType = formula.paintType?.code == PaintType.BASF_WATER.code
        holder.setText(
            R.id.tvPaintType,
            formula.paintType?.message?.replace("水性", "")?.replace("油性", "")
        )
        val backgroundRes =
            if (isBaseWaterType) R.drawable.app_bg_666666_radius else R.drawable.app_bg_5469d4_storke_radius
        holder.setBackgroundResource(R.id.tvPaintType, backgroundRes)
        holder.setTextColorRes(
            R.id.tvPaintType, if (isBaseWaterType) {
                R.color.color_666666
            } else {
                R.color.color_5469d4
            }
        )
        holder.setText(
            R.id.tvName, StringUtils.handleColorCodeAndName(
                formula.colorName,
                formula.colorCode
            )
        )
        holder.setText(
            R.id.tvVehicleSpec, StringUtils.handleVehicleSpecString(
                formula.vehicleSpec,
                formula.year,
                formula.colorCode,
                true
            )
        )
        holder.setText(R.id.tvValues, getSpannableStringBuilder(formula))
        holder.setGone(R.id.tvValues, formula.isLaborFormula)
        // A null panel is replaced by an empty ColorPanelDto, so the view always receives a
        // one-element list.
        holder.getViewOrNull<ColorPanelColorView>(R.id.ivColor)?.setColorPanels(
            listOf(
                formula.colorPanel ?: ColorPanelDto()
            )
        )
        holder.getViewOrNull<RatingBar>(R.id.ratingBar)?.apply {
            // A star level that is null or not numeric shows as 0 stars.
            val starLevel = formula.starLevel?.toFloatOrNull() ?: 0.0f
            rating = starLevel
        }
        holder.setVisible(R.id.llRatingBar, formula.isAlgorithmicColorFormula)
        //查看更多 收起
        val status = when (item.isCollapsed) {
            true -> "查看更多"
            false -> "收起"
            else -> ""
        }
        holder.setText(R.id.btnCollapsed, status)
        // 如果是查看更多，没有更多条数需要隐藏掉
        holder.setGone(R.id.btnCollapsed, status.isEmpty())
        holder.setGone(R.id.view_line, status.isEmpty())

        //最后一条没有更多的隐藏topSpace
        val isNoMoreData = formula.isAlgorithmicVehicleFormula && formula.parentDocumentId.isNullOrEmpty() == false
        holder.setGone(R.id.topSpace, holder.bindingAdapterPosition == 0 || formula.isLaborFormula || isNoMoreData)
        //最后一条没有更多 隐藏topline
        holder.setGone(R.id.view_line_top, !(formula.isLaborFormula || isNoMoreData))
        val algorithmicColorFormula = formula.isAlgorithmicColorFormula
        // This visibility and selection logic is repeated in the payload convert, and both must
        // stay in sync.
        holder.setGone(R.id.ivCheck, algorithmicColorFormula.not())
        holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected = item.isChecked
        //店内配方， 标签需要隐藏掉
        holder.setGone(R.id.container_store_formula, formula.isStoreFormula.not())
        //厂商车型配方 颜色配方未选中的 显示需要调色标签 ,人工色卡或者人工车型都不需要调色
        holder.setGone(
            R.id.tvFormulaFlag,
            if (formula.isAlgorithmicColorFormula && formula.isNeedAdjustFormula) false else true
        )
    }

    private fun bindTitle(holder: BaseViewHolder, item: TitleLaborFormulaEntity) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.subTitle ?: "")
        //如果是查看配方，给配方信息加上背景
        if (item.subTitle == ResUtils.getString(R.string.complete_information_lab)) {
            holder.getViewOrNull<TextView>(R.id.tvSubtitle)?.setBackgroundResource(R.drawable.app_bg_d9d9d9_storke_radius_4)
            val padding = ScreenUtils.dp2px(8F).toInt()
            holder.getViewOrNull<TextView>(R.id.tvSubtitle)?.setPadding(padding, 0, padding, 0)
        } else {
            holder.getViewOrNull<TextView>(R.id.tvSubtitle)?.background = null
            holder.getViewOrNull<TextView>(R.id.tvSubtitle)?.setPadding(0, 0, 0, 0)
        }
        holder.setGone(R.id.btnSuggestions, item.hideSuggestionButton)
    }

    //渲染人工配方
    private fun bindProcessing(holder: BaseViewHolder, item: ProcessingLaborFormulaEntity) {
        // With no lab data, the row returns early without updating any view.
        val sprayIssueLab = item.lab ?: return
        //是否配方图片已经过了两个小时
        val (isExpire, progress, timeOut) = DatesUtils.getLaborCountdown(sprayIssueLab.issueDatetime)
        val tvResult = when {
            isExpire -> "暂无结果，请联系人工"
            timeOut < 7200_000L -> "请继续等待2个小时，大数据正在计算中..."
            else -> "请耐心等待2个小时，大数据正在计算中..."
        }
        holder.setText(R.id.tvProcessing, tvResult)
        //是否配方图片已经过了两个小时 显示配方正在计算中
        holder.setGone(R.id.llProgress, isExpire)
        holder.setGone(R.id.timeout_container, isExpire.not())

        holder.setGone(R.id.tvProcessing, isExpire)
        holder.setText(R.id.tvResult, tvResult)
        holder.getViewOrNull<ProgressBar>(R.id.progressbar)?.apply {
            // Progress from getLaborCountdown is drawn against a fixed maximum of 120.
            max = 120
            this.progress = progress
        }
        // The remaining time goes through getLabCurrentPeriodRemainTime before formatting. The
        // cloud row formats timeOut directly.
        holder.setText(R.id.tvTime, DatesUtils.getRemainTimeString(DatesUtils.getLabCurrentPeriodRemainTime(timeOut)))
    }

    //渲染云端配方
    private fun bindCloudProcessing(holder: BaseViewHolder, item: ProcessingCloudFormulEntity) {
        val sprayCloudFormula = item.sprayCloudFormulaDto
        // A null cloud DTO passes a null issue time to the countdown. isLabPainting then stays
        // false, so the fallback message shows and the progress block is hidden.
        val (isExpire, progress, timeOut) = DatesUtils.getCloudFormulaCountdown(sprayCloudFormula?.cloudIssueDatetime)
        //是否处于计算配方
        val isLabPainting = (sprayCloudFormula?.isLabPainting == true) && isExpire.not()
        holder.setGone(R.id.llProgress, isLabPainting.not())
        val tvResult = when {
            isLabPainting -> "请耐心等待20分钟，云端正在计算中..."
            else -> "云端计算配方暂缺，推荐采用人工请求算法以获取配方…"
        }
        holder.setText(R.id.tvResult, tvResult)
        holder.getViewOrNull<ProgressBar>(R.id.progressbar)?.apply {
            // Cloud progress is drawn against a maximum of 20.
            max = 20
            this.progress = progress
        }
        holder.setText(R.id.tvTime, DatesUtils.getRemainTimeString(timeOut))
    }


    /**
     * The library's default handling runs first. Each payload is then checked, only the selection
     * key is acted on, and any other payload value is ignored.
     */
    override fun convert(holder: BaseViewHolder, item: RecommandFormulaEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            when (it) {
                PAYLOAD_SELECTED_FORMULA -> {
                    if (item is AlgorithmicLaborFormulaEntity) {
                        holder.setGone(R.id.ivCheck, item.formula.isAlgorithmicColorFormula.not())
                        holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected = item.isChecked
                    }
                }
            }
        }
    }


    // 获取配方信息
    private fun getSpannableStringBuilder(formula: ReferenceFormulaDto): SpannableStringBuilder {
        // A null procedure type falls back to the STEPS_2 lookup. For a non-vehicle formula with
        // method message M, referenceCount 5 and goodsSize 3, the result is "M 调用5次 色母数3", with M,
        // 5 and 3 colored. For a vehicle formula without a parent document, only M is shown.
        val method = formula.procedureType ?: ProcedureType.STEPS_2.toLookup()
        val callNumber = formula.referenceCount
        val differenceDesc = formula.differenceDesc ?: ""
        val totalGoodsSize = formula.goodsSize
        val isNoMoreData = formula.isAlgorithmicVehicleFormula && formula.parentDocumentId.isNullOrEmpty() == false
        val textColor = ResUtils.getColor(R.color.color_5968cd)

        val builder = SpanUtils()
            .append(method.message ?: "").setForegroundColor(textColor)
        if (formula.isAlgorithmicVehicleFormula.not()) {
            builder.apply {
                append(" 调用")
                    .append(callNumber.toString()).setForegroundColor(textColor)
                append("次")
            }
        }
        return builder.apply {
            //厂商车型
            if (isNoMoreData) {
                // On a last-row vehicle formula the color difference is appended, except when it
                // equals the main-color text.
                if ("主色" != differenceDesc) {
                    append(" 颜色")
                    append(differenceDesc).setForegroundColor(textColor)
                }
            }
            //色卡配方
            else if (formula.isAlgorithmicVehicleFormula.not()) {
                append(" 色母数")
                append(totalGoodsSize.toString()).setForegroundColor(textColor)
            }
        }.create()
    }


    /**
     * Maps the row's position in a group to a stroked background: top, bottom or whole. Any other
     * location gets the middle stroke.
     */
    private fun getDrawableByLocation(location: UILocation): Drawable? {
        when (location) {
            UILocation.TOP -> {
                return ResUtils.getDrawable(R.drawable.app_bg_formula_top_storke)
            }
            UILocation.BOTTOM -> {
                return ResUtils.getDrawable(R.drawable.app_bg_formula_bottom_storke)
            }
            UILocation.ALL -> {
                return ResUtils.getDrawable(R.drawable.app_bg_formula_storke)
            }
            else -> {
                return ResUtils.getDrawable(R.drawable.app_bg_formula_medium_stroke)
            }
        }
    }
}
