/*
 * Turns a reference paint formula into a parcelable object and then into display rows that compare
 * its colorants with those of a cloud-computed formula. The document type code and the match type
 * decide which kind of formula an object is. Those flags, together with the star level and the
 * target total weight, choose which weights are summed, how they are scaled and which columns
 * appear. Parcel reading and writing must stay in the same field order. toCreateFormulaEntities
 * uses the flags and the scaling methods to build the final list.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.DeRes
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.enum_.DocumentType
import com.selvelix.erp.bean.enum_.MatchType
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.lib_base.toBigDecimalOrZero
import com.selvelix.lib_base.toDecimal4
import java.math.BigDecimal
import java.math.RoundingMode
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
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.erp.bean.request.ReferenceFormulaSearchingRequest
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.toDecimal2

class ReferenceFormulaDto(
    var code: Int? = null,
    var colorCode: String? = null,
    var colorName: String? = null,
    var colorPanel: ColorPanelDto? = null,
    var mixColorPanel: ColorPanelDto? = null,
    var documentId: String? = null,
    var documentType: LookupDto? = null,
    var datetime: String? = null, var goods: MutableList<ReferenceFormulaGoodsDto> = mutableListOf(),
    var id: Long? = null,
    var paintType: LookupDto? = null,
    var procedureType: LookupDto? = null,
    var vehicleSpec: String? = null,
    var year: Int? = null,
    var referenceCount: Int = 0,
    var token: String? = null,
    var priority: String? = null,
    var score: String? = null,
    var sourceMapping: String? = null,
    var starLevel: String? = null,
    var matchResultId: Long? = null,
    var algorithmicLogId: Long? = null,
    var gaugeId: String? = null,
    var grayLevel: String? = null,
    var parentDocumentId: String? = null,
    var differenceDesc: String? = null,
    var address: MutableList<String> = mutableListOf(),
    var matchDefine: String? = null,
    var colorEffect: LookupDto? = null,
    var technologyDtoList: MutableList<SprayLabTechnologyDto> = mutableListOf(),
    var remark: String? = null,
    var algorithmVersion: String? = null,
    var formulaType: String? = null,
    var used: Boolean = false,
    //是否需要请求详情
    var needRequestDetail: Boolean = false,
    //加工的色浆总重量
    var estimateTotalWeight: String? = null,
    //标识是哪一个类型的算法公式
    var matchType: Int? = null,
    var index: Int = 0
) : Parcelable {
    /** The `isUsed` form of [used], for the callers that write it under that name. */
    var isUsed: Boolean
        get() = used
        // Kotlin gives the setter of a property named isUsed the JVM name setUsed, which would
        // clash with the setter of used, so the setter gets a different JVM name.
        @JvmName("setUsedProperty") set(value) { used = value }

    val goodsSize
        get() = goods.size

    // inclineRes, deRes and matchListOriginFormula are declared in the body, not in the
    // constructor, so writeToParcel does not write them and they are null after a parcel round
    // trip.
    var inclineRes: InclineResDto? = null

    var deRes: DeRes? = null

    //记录着匹配完成的原始对象
    var matchListOriginFormula: ReferenceFormulaDto? = null

    // Joins the text of each technology entry with newlines; an empty list gives an empty string.
    val technology
        get() = technologyDtoList.joinToString("\n") { it.textString }

    // Reads fields in exactly the order writeToParcel writes them. Each nullable number or color
    // panel is preceded by a flag int, where 0 means null. Lookup values are read as parcelables
    // using this class's class loader.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ColorPanelDto.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ColorPanelDto.createFromParcel(parcel),
        parcel.readString(),
        parcel.readParcelable(ReferenceFormulaDto::class.java.classLoader),
        parcel.readString(),
        mutableListOf<ReferenceFormulaGoodsDto>().apply {
            // The goods list is stored as a count followed by that many items, matching the loop
            // in writeToParcel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ReferenceFormulaGoodsDto.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readParcelable(ReferenceFormulaDto::class.java.classLoader),
        parcel.readParcelable(ReferenceFormulaDto::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() ?: mutableListOf(),
        parcel.readString(),
        parcel.readParcelable(ReferenceFormulaDto::class.java.classLoader),
        mutableListOf<SprayLabTechnologyDto>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SprayLabTechnologyDto.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // Any field added or reordered here must be changed in the same place in the Parcel
    // constructor, or every later field is read from the wrong position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        parcel.writeString(colorCode)
        parcel.writeString(colorName)
        if (colorPanel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            colorPanel!!.writeToParcel(parcel, flags)

        }

        if (mixColorPanel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mixColorPanel!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(documentId)
        parcel.writeParcelable(documentType, flags)
        parcel.writeString(datetime)
        parcel.writeInt(goods.size)
        for (good in goods)
            good.writeToParcel(parcel, flags)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeParcelable(paintType, flags)
        parcel.writeParcelable(procedureType, flags)
        parcel.writeString(vehicleSpec)
        if (year == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(year!!)
        }
        parcel.writeInt(referenceCount)
        parcel.writeString(token)
        parcel.writeString(priority)
        parcel.writeString(score)
        parcel.writeString(sourceMapping)
        parcel.writeString(starLevel)
        if (matchResultId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(matchResultId!!)
        }
        if (algorithmicLogId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(algorithmicLogId!!)
        }
        parcel.writeString(gaugeId)
        parcel.writeString(grayLevel)
        parcel.writeString(parentDocumentId)
        parcel.writeString(differenceDesc)
        parcel.writeStringList(address)
        parcel.writeString(matchDefine)
        parcel.writeParcelable(colorEffect, flags)
        parcel.writeInt(technologyDtoList.size)
        for (technologyDto in technologyDtoList)
            technologyDto.writeToParcel(parcel, flags)
        parcel.writeString(remark)
        parcel.writeString(algorithmVersion)
        parcel.writeString(formulaType)
        parcel.writeInt(if (used) 1 else 0)
        parcel.writeInt(if (needRequestDetail) 1 else 0)
        parcel.writeString(estimateTotalWeight)
        if (matchType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(matchType!!)
        }
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The Android framework looks up a static field named CREATOR, and naming the companion object
    // CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<ReferenceFormulaDto> {
        override fun createFromParcel(parcel: Parcel): ReferenceFormulaDto {
            return ReferenceFormulaDto(parcel)
        }

        override fun newArray(size: Int): Array<ReferenceFormulaDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 判断是否是员工配方
     */
    val isLaborFormula: Boolean
        get() {
        // equals on a nullable String returns false when documentType or its code is null, so a
        // formula with no type is not a labor formula.
        return documentType?.code.equals("SPLABFMA")
    }

    /**
     * 是否是算法公式
     */
    val isAlgorithicFormula
        get() = documentType?.code == "SPAGMFMA"

    /**
     * 历史配方
     */
    val isHistoryFormula
        get() = documentType?.code == "SPRWO"

    /**
     * 取样调色
     */
    val isPaintSampleAdjustFormula
        get() = documentType?.code == "SPPTSEATFMA"

    // An algorithmic formula counts as a color-panel match only when matchType equals the
    // COLOR_PANEL code; a null matchType fails this check.
    val isAlgorithmicColorFormula
        get() = isAlgorithicFormula && (matchType == MatchType.COLOR_PANEL.code)

    val isAlgorithmicVehicleFormula
        get() = isAlgorithicFormula && (matchType == MatchType.VEHICLE.code)


    /**
     * 是否是云配方本编码为{@link DocumentType.CLOUDFMUL}
     */
    val isCloudFormula
        get() = documentType?.code == DocumentType.CLOUDFMUL.code

    /**
     * 是否需要转化
     */
    val isNeedTransform
        get() = estimateTotalWeight.isNullOrEmpty().not()

    /**
     * 是否需要微调
     *
     */
    val isNeedAdjustFormula
        get() = string2Bigdecimal(this.starLevel) < BigDecimal("4.5")





    /**
     * 配方是否是已经调整后的配方
     * 算法公式是算法公式的最后一步然后星级数>=4.5并且是调色公式
     * 取样公式是:星级>=4.5、调色公式、最后一步
     */
    val isAdajustFormula: Boolean
        get() {
        // An algorithmic formula counts as adjusted only if the origin formula in
        // matchListOriginFormula is a match-toning, match-type result rated below 4.5. This object
        // must also be step code 3, of toning type, and rated 4.5 or more. For example, an origin
        // rated 4.0 followed by a toning result rated 4.6 gives true. A sample-adjust formula
        // needs only the last three conditions. Every other type gives false.
        return if (isAlgorithicFormula) {
            return AlgorithMatchMode.matchtoning.code == matchListOriginFormula?.algorithmVersion && AlgoritheMatchFormulaType.match.code == matchListOriginFormula?.formulaType && matchListOriginFormula?.starLevel.toBigDecimalOrZero() < BigDecimal(
                4.5
            ) && code != null && code == 3 && AlgoritheMatchFormulaType.toning.code == formulaType && starLevel.toBigDecimalOrZero() >= BigDecimal("4.5")
        } else if (isPaintSampleAdjustFormula) {
            //星级评分>=4.5并且是调色公式
            return code != null && code == 3 && AlgoritheMatchFormulaType.toning.code == formulaType && starLevel.toBigDecimalOrZero() >= BigDecimal(
                "4.5"
            )
        } else
            false
    }

    /**
     * 计算公式的原配总量
     */
    fun caculateFormulaOriginTotalWeight(colorLayer: ColorLayer) =
        goods.filter { it.colorLayer?.code == colorLayer.code }
            .fold(BigDecimal.valueOf(0)) { acc, dto ->
                if (isAdajustFormula)
                    // For adjusted formulas the layer total uses adjustWeight instead of weight.
                    // For example, adjustWeight values "30" and "50" in the requested layer sum to
                    // 80. A value that cannot be read is added through toBigDecimalOrZero.
                    acc.add(dto.adjustWeight.toBigDecimalOrZero())
                else
                    acc.add(dto.weight.toBigDecimalOrZero())
            }


    // The scale is one unless a target total weight is set. In that case it is the target divided
    // by the layer's original total. For example, a target of "200" over a total of 80 gives 2.5.
    // The quotient keeps the scale of the toDecimal4 dividend and is rounded HALF_EVEN.
    fun caculateScaleByColorLayer(colorLayer: ColorLayer): BigDecimal {
        //如果要做转化需要换算比
        return if (isNeedTransform) {
            // A zero layer total returns one instead of dividing, because BigDecimal division by
            // zero throws ArithmeticException.
            if (caculateFormulaOriginTotalWeight(colorLayer).signum() == 0) {
                BigDecimal.ONE
            } else {
                //计算量/配方原总量
                estimateTotalWeight.toBigDecimalOrZero().toDecimal4()
                    .divide(
                        caculateFormulaOriginTotalWeight(colorLayer),
                        RoundingMode.HALF_EVEN
                    )
            }
        } else {
            // Without a target weight, weights are shown unscaled.
            BigDecimal.ONE
        }

    }

    //某一图层的总量
    fun caculateAdjustTotalWeightByColorLayer(colorLayer: ColorLayer) =
        goods.filter { it.colorLayer?.code == colorLayer.code }
            .fold(BigDecimal.valueOf(0)) { acc, dto ->
                acc.add(dto.weight.toBigDecimalOrZero())
            }


    /**
     * 是否有OA的单据
     */
    val isOAFormula
        get() = sourceMapping == "OA_CLIENT"

    /**
     * 是否有珍珠
     */
    val isHasPear
        get() = goods.any { it.colorLayer?.code == ColorLayer.PEARL.code }

    /**
     * 当前门店是否存在该公式
     */
    val isStoreFormula
        get() = address.any {
            // Compares each address entry with the current user's tenant short name. When there is
            // no user or tenant, the comparison is against null, which no String entry equals, so
            // the result is false.
            it == UserManager.getInstance().userBean?.tenant?.shortName
        }

}

/**
 * Copies the fields that identify this formula into a search request. The work order id is null
 * when no work order is given.
 */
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
 * Two formulas are the same when both are non-null and have equal document type codes and document
 * ids. Two nulls compare as not the same.
 */
fun ReferenceFormulaDto?.sameAs(other : ReferenceFormulaDto?) : Boolean{
    if (this == null || other == null)
        return false
    if (this.documentType?.code != other.documentType?.code)
        return false
    return this.documentId == other.documentId
}

/**
 * Builds display rows in a fixed order: an optional panel comparison, the layer and step count,
 * the vehicle description, the column tabs, one row per colorant, the totals, and an optional
 * remark. The colorants are those of this formula and of the cloud formula in the given layer.
 */
fun ReferenceFormulaDto.toCreateFormulaEntities(
    vehicleColorPanel: ColorPanelDto?,
    colorLayer: ColorLayer,
    sprayCloudFormulaDto: SprayCloudFormulaDto? = null,
    listFormula: ReferenceFormulaDto? = null
) : ArrayList<FormulaEntity>{

    // formula is null when no cloud result is passed or when that result has no formula yet. All
    // comparison columns below depend on this.
    val formula = sprayCloudFormulaDto?.formula
    val list = arrayListOf<FormulaEntity>()

    // The two panels passed in are changed in place, since their display text and names are set on
    // the same objects. Only missing panels are replaced by new empty ones.
    if (vehicleColorPanel != null || colorPanel != null){
        val realVehicleColorPanel = vehicleColorPanel ?: ColorPanelDto()
        realVehicleColorPanel.hasNotColorPanelDisplayText = "暂无内容"
        realVehicleColorPanel.displayName = "来自设备数据"
        val realColorPanel = colorPanel ?: ColorPanelDto()
        realColorPanel.hasNotColorPanelDisplayText = "暂无内容"
        realColorPanel.displayName = if (isCloudFormula) "云端配方" else "原配方"
        // The third panel exists only for algorithmic color matches and sample adjustments. It is
        // the cloud formula's mix panel, or an empty panel while that is missing.
        val realFormulaColorPanel = if (!isAlgorithmicColorFormula && !isPaintSampleAdjustFormula)  null else (formula?.mixColorPanel ?: ColorPanelDto())
        realFormulaColorPanel?.hasNotColorPanelDisplayText = "暂无内容"
        realFormulaColorPanel?.displayName = if (!isPaintSampleAdjustFormula && !isAlgorithmicColorFormula) "无" else "云端配方"
        val entity = FormulaColorPanelCompareEntity(
            realVehicleColorPanel,
            realColorPanel,
            realFormulaColorPanel,
            grayLevel = grayLevel, technology = if (isCloudFormula) technology else sprayCloudFormulaDto?.technology)
        list.add(entity)
    }

    // A pearl layer in either this formula or the cloud formula switches the procedure to three
    // steps; otherwise it is two.
    val steps = if (isHasPear || formula?.isHasPear == true) ProcedureType.STEPS_3 else ProcedureType.STEPS_2
    list.add(FormulaColorLayerEntity(colorLayer,steps.toLookup()))
    list.add(FormulaGoodsDescriptionEntity(StringUtils.handleVehicleSpecString(vehicleSpec,year,colorCode, true).toString()))

    // Algorithmic color matches and sample adjustments get three columns. Labor, cloud and other
    // formulas get two, with the second header chosen by type.
    val tabs = if (isAlgorithmicColorFormula) arrayListOf("色母编码","原配方","云端配方") else if (isPaintSampleAdjustFormula) listOf("色母编码","原配方","云端配方") else if (isLaborFormula) listOf("色母编码","配方用量") else if (isCloudFormula) listOf("色母编码","云端配方") else listOf("色母编码","原配方")
    list.add(
        FormulaGoodsTabsEntity(
            tabs = tabs,
            // the alert is shown only while a cloud result is still pending
            showAlert = sprayCloudFormulaDto != null && !(sprayCloudFormulaDto.cloudResolutionProgress?.code == "NA" || sprayCloudFormulaDto.formula != null)
        )
    )

    // The cloud formula is given this formula's target weight before its own scale is computed, so
    // both columns are scaled to the same total. This overwrites the cloud formula's previous
    // value.
    val scale = caculateScaleByColorLayer(colorLayer)
    var scaleCp: BigDecimal? = null
    if (formula != null) {
        formula.estimateTotalWeight = this.estimateTotalWeight
        scaleCp = formula.caculateScaleByColorLayer(colorLayer)
    }
    // Starts from this formula's colorants in the layer. It adds cloud colorants whose serial
    // number is not already present, so a colorant used by both appears once.
    var formulaOriginGoods = this.goods.filter { it.colorLayer?.code == colorLayer.code }.toMutableList()
    formula?.goods?.filter { it.colorLayer?.code == colorLayer.code }?.forEach {dto ->
        if (formulaOriginGoods.firstOrNull { (it.colorLayer?.code == dto.colorLayer?.code && it.goods?.serialno == dto.goods?.serialno) } == null)
            formulaOriginGoods.add(dto)
    }
    // sortedByDescending { it } relies on ReferenceFormulaGoodsDto being Comparable, so rows
    // follow the reverse of its natural order.
    formulaOriginGoods = formulaOriginGoods.sortedByDescending { it }.toMutableList()
    list.addAll(formulaOriginGoods.map {
        val type = if (!isAlgorithmicColorFormula && !isPaintSampleAdjustFormula) GoodsDisplayType.LAB_FORMULA else GoodsDisplayType.ALGORITHMIC_FORMULA_ARTION
        // The row's own weight comes from this formula's matching colorant. When the colorant
        // exists only in the cloud formula, dto is null and the weight stays null.
        val dto = this.goods.firstOrNull { item -> item.colorLayer?.code == it.colorLayer?.code && item.goods?.serialno == it.goods?.serialno }
        val cpGoods = formula?.goods
        val cp = if (formula != null && cpGoods != null) cpGoods.firstOrNull { item -> item.colorLayer?.code == it.colorLayer?.code && item.goods?.serialno == it.goods?.serialno } else null
        val  createDto = it.toCreateFormulaGoods()
        // For example, with a scale of 2.5 and a weight of "30", the shown weight is 75. Adjusted
        // formulas scale adjustWeight instead.
        createDto.weight = dto?.let {
            val weight = (if (isAdajustFormula) it.adjustWeight else it.weight).toBigDecimalOrZero()
            scale.multiply(weight).toPlainString()
        }
        // The comparison column is the cloud weight multiplied by the cloud scale. It is "-" when
        // the cloud formula lacks this colorant and null when there is no cloud formula.
        createDto.adjustWeight = if (formula != null && scaleCp != null) cp?.let {
            scaleCp.multiply(it.weight.toBigDecimalOrZero()).toPlainString()
        } ?: "-" else null
        FormulaGoodsEntity(createDto, type, formula?.starLevel)
    })

    // When a target weight is set, both totals show that target string. Otherwise the reference
    // total is this layer's original total, and the cloud total is that formula's plain layer sum,
    // both passed through toDecimal2.
    val reference = if (isNeedTransform) this.estimateTotalWeight?.let { it }.orEmpty() else this.caculateFormulaOriginTotalWeight(colorLayer).toDecimal2().toPlainString()

    val cpTotalWeight = if (isNeedTransform) this.estimateTotalWeight?.let { it }.orEmpty() else formula?.caculateAdjustTotalWeightByColorLayer(colorLayer)?.toDecimal2()?.toPlainString().orEmpty()
    // Formulas without a comparison column get one total. With a cloud formula there are three
    // entries, the last empty. While the cloud formula is pending there are two, with "-" as the
    // second.
    val totalWeight = if (!isAlgorithmicColorFormula && !isPaintSampleAdjustFormula) listOf(reference) else if (formula != null) listOf(reference,cpTotalWeight,"") else listOf(reference,"-")
    list.add(FormulaGoodsTotalWeightEntity(totalWeight))

    // A cloud formula shows its own remark, while other formulas show the cloud result's remark.
    // An empty or missing remark adds no row.
    val remark = if (isCloudFormula) this.remark else sprayCloudFormulaDto?.remark
    if (remark?.isNotEmpty() == true){
        list.add(FormulaCommentEntity("注:${remark.orEmpty()}"))
    }

    return list
}
