package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bean.entity.FormulaColorLayerEntity
import com.selvelix.erp.bean.entity.FormulaColorPanelCompareEntity
import com.selvelix.erp.bean.entity.FormulaCommentEntity
import com.selvelix.erp.bean.entity.FormulaEntity
import com.selvelix.erp.bean.entity.FormulaGoodsDescriptionEntity
import com.selvelix.erp.bean.entity.FormulaGoodsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTabsEntity
import com.selvelix.erp.bean.entity.FormulaGoodsTotalWeightEntity
import com.selvelix.erp.bean.entity.GoodsDisplayType
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.erp.bean.request.ReferenceFormulaSearchingRequest
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.toBigDecimalOrZero
import com.selvelix.lib_base.toDecimal2

import java.math.BigDecimal

fun ReferenceFormulaDto.toSearchRequest(workerOrder: WorkOrderDto?): ReferenceFormulaSearchingRequest{
    val req = ReferenceFormulaSearchingRequest()
    req.colorPanel = this.colorPanel
    req.documentId = this.documentId
    req.documentType = this.documentType
    req.priority = this.priority
    req.token = this.token
    req.matchResultId = this.matchResultId
    req.workOrderId = workerOrder?.id
    return req
}

/**
 * Either side being null gives false. Two null documentType codes count as equal.
 */
fun ReferenceFormulaDto?.sameAs(other : ReferenceFormulaDto?) : Boolean{
    if (this == null || other == null)
        return false
    if (this.documentType?.code != other.documentType?.code)
        return false
    return this.documentId == other.documentId
}

fun ReferenceFormulaDto.toCreateFormulaEntities(
    vehicleColorPanel: ColorPanelDto?,
    colorLayer: ColorLayer,
    sprayCloudFormulaDto: SprayCloudFormulaDto? = null,
    listFormula: ReferenceFormulaDto? = null
) : ArrayList<FormulaEntity>{

    val formula = sprayCloudFormulaDto?.formula
    val list = arrayListOf<FormulaEntity>()

    // The compare row is added only if at least one panel exists. A missing side is shown as an
    // empty ColorPanelDto.
    if (vehicleColorPanel != null || colorPanel != null){
        val realVehicleColorPanel = vehicleColorPanel ?: ColorPanelDto()
        realVehicleColorPanel.hasNotColorPanelDisplayText = "暂无内容"
        realVehicleColorPanel.displayName = "来自设备数据"
        val realColorPanel = colorPanel ?: ColorPanelDto()
        realColorPanel.hasNotColorPanelDisplayText = "暂无内容"
        realColorPanel.displayName = if (isCloudFormula) "云端配方" else "原配方"
        // The third panel exists only for algorithmic or paint-sample-adjust formulas. It falls
        // back to an empty dto when the cloud formula has no mix panel.
        val realFormulaColorPanel = if (!isAlgorithmicColorFormula && !isPaintSampleAdjustFormula)  null else (formula?.mixColorPanel ?: ColorPanelDto())
        realFormulaColorPanel?.hasNotColorPanelDisplayText = "暂无内容"
        realFormulaColorPanel?.displayName = if (!isPaintSampleAdjustFormula && !isAlgorithmicColorFormula) "无" else "云端配方"
        val entity = FormulaColorPanelCompareEntity(
            realVehicleColorPanel,
            realColorPanel,
            realFormulaColorPanel,
            null,
            grayLevel,if (isCloudFormula) technology else sprayCloudFormulaDto?.technology)
        list.add(entity)
    }

    // Three steps are used if isHasPear is set on either this formula or the cloud formula.
    val steps = if (isHasPear || formula?.isHasPear == true) ProcedureType.STEPS_3 else ProcedureType.STEPS_2
    list.add(FormulaColorLayerEntity(colorLayer,steps.toLookup()))
    list.add(FormulaGoodsDescriptionEntity(StringUtils.handleVehicleSpecString(vehicleSpec,year,colorCode, true).toString()))

    val tabs = if (isAlgorithmicColorFormula) arrayListOf("色母编码","原配方","云端配方") else if (isPaintSampleAdjustFormula) listOf("色母编码","原配方","云端配方") else if (isLaborFormula) listOf("色母编码","配方用量") else if (isCloudFormula) listOf("色母编码","云端配方") else listOf("色母编码","原配方")
    list.add(
        FormulaGoodsTabsEntity(
            list = tabs,
            // the divider is shown only while a cloud result is still pending
            hasDisplayDivider = sprayCloudFormulaDto != null && !(sprayCloudFormulaDto.cloudResolutionProgress?.code == "NA" || sprayCloudFormulaDto.formula != null)
        )
    )

    val scale = caculateScaleByColorLayer(colorLayer)
    var scaleCp: BigDecimal? = null
    if (formula != null) {
        // This writes into the cloud formula held by sprayCloudFormulaDto, so the caller's object
        // is changed.
        formula.estimateTotalWeight = this.estimateTotalWeight
        scaleCp = formula.caculateScaleByColorLayer(colorLayer)
    }
    // Goods from the cloud formula are added only when no goods of this layer has the same
    // serialno, so a shared colorant appears once and keeps the entry from this formula.
    var formulaOriginGoods = this.goods.filter { it.colorLayer?.code == colorLayer.code }.toMutableList()
    formula?.goods?.filter { it.colorLayer?.code == colorLayer.code }?.forEach {dto ->
        if (formulaOriginGoods.firstOrNull { (it.colorLayer?.code == dto.colorLayer?.code && it.goods?.serialno == dto.goods?.serialno) } == null)
            formulaOriginGoods.add(dto)
    }
    // This relies on the goods dto being Comparable; it sorts in descending natural order.
    formulaOriginGoods = formulaOriginGoods.sortedByDescending { it }.toMutableList()
    list.addAll(formulaOriginGoods.map {
        val type = if (!isAlgorithmicColorFormula && !isPaintSampleAdjustFormula) GoodsDisplayType.LAB_FORMULA else GoodsDisplayType.ALGORITHMIC_FORMULA_ARTION
        val dto = this.goods.firstOrNull { item -> item.colorLayer?.code == it.colorLayer?.code && item.goods?.serialno == it.goods?.serialno }
        val cpGoods = formula?.goods
        val cp = if (formula != null && cpGoods != null) cpGoods.firstOrNull { item -> item.colorLayer?.code == it.colorLayer?.code && item.goods?.serialno == it.goods?.serialno } else null
        val  createDto = it.toCreateFormulaGoods()
        // This is null for goods found only in the cloud formula. A missing weight counts as zero
        // before scaling.
        createDto.weight = dto?.let {
            val weight = (if (isAdajustFormula) it.adjustWeight else it.weight).toBigDecimalOrZero()
            scale.multiply(weight).toPlainString()
        }
        // This is null when there is no cloud formula, and "-" when the cloud formula lacks this
        // goods.
        createDto.adjustWeight = if (formula != null && scaleCp != null) cp?.let {
            scaleCp.multiply(it.weight.toBigDecimalOrZero()).toPlainString()
        } ?: "-" else null
        FormulaGoodsEntity(createDto, type, formula?.starLevel)
    })

    // With isNeedTransform, both totals show estimateTotalWeight, or "" if it is null.
    val reference = if (isNeedTransform) this.estimateTotalWeight?.let { it }.orEmpty() else this.caculateFormulaOriginTotalWeight(colorLayer).toDecimal2().toPlainString()

    val cpTotalWeight = if (isNeedTransform) this.estimateTotalWeight?.let { it }.orEmpty() else formula?.caculateAdjustTotalWeightByColorLayer(colorLayer)?.toDecimal2()?.toPlainString().orEmpty()
    // There is a single total when no cloud column is shown. Otherwise a missing cloud formula
    // gets "-".
    val totalWeight = if (!isAlgorithmicColorFormula && !isPaintSampleAdjustFormula) listOf(reference) else if (formula != null) listOf(reference,cpTotalWeight,"") else listOf(reference,"-")
    list.add(FormulaGoodsTotalWeightEntity(totalWeight))

    // Cloud formulas use their own remark. Others take it from sprayCloudFormulaDto.
    val remark = if (isCloudFormula) this.remark else sprayCloudFormulaDto?.remark
    if (remark?.isNotEmpty() == true){
        list.add(FormulaCommentEntity("注:${remark.orEmpty()}"))
    }

    return list
}
