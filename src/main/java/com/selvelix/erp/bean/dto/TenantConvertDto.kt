/*
 * Holds the data gathered while converting a tenant and turns it into an expandable form.
 * getTenantCovertInformationList builds four sections, each preceded by an empty spacer entity,
 * from the branch, legal-person, output-value and equipment groups of fields. Each group method
 * maps fields to input, choice or address items and ends with a gap entity; getProgress and
 * getValideCount then count that group's filled and countable items to label its section.
 * writeToParcel and the Parcel constructor move the same fields in one fixed order, so the two
 * must always change together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.GeneralAddressItem
import com.selvelix.erp.bean.entity.GeneralBusinessPolicyItem
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.PercentInputItem
import com.selvelix.erp.bean.entity.TenantConvertInformationEmptyEntity
import com.selvelix.erp.bean.entity.TenantConvertInformationSectionEntity
import com.selvelix.erp.bean.entity.TenantCovertInformationNodeGapEntity
import com.selvelix.erp.utils.ResUtils.getString
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.utils.ScreenUtils

/**
 * Open so subclasses can build their own node lists with the protected counting helpers. The
 * no-argument primary constructor leaves every scalar field null and every list empty.
 */
open class TenantConvertDto() : Parcelable {
    /**
     * Nullable Long, written with writeValue and read back with readValue, so a null id survives a
     * round trip through a Parcel.
     */
    var id: Long? = null
    //业务员
    var salesman: EnocloudUserDto? = null
    //是否转化
    var converted: FlagStatus? = null
    //公司全称
    var name: String? = null
    //注册地址
    var address: String? = null
    //服务区域
    var area: AreaDto? = null
    //成立日期
    var foundingDate: String? = null
    //是否隶属集团或已有分店
    var existingBranch: CommonTypeBean? = null
    //是否一般纳税人
    var generalTaxpayer: CommonTypeBean? = null
    //股东数
    var shareholderCount: Int? = null
    //预计开业日期
    var expectedExecutingStartDate: String? = null
    //法定代表人
    var legalRepresentativeName: String? = null
    //性别
    var legalRepresentativeGender: CommonTypeBean? = null
    //联系电话
    var legalRepresentativeCellphone: String? = null
    //身份证号
    var legalRepresentativeIdentity: String? = null
    //邮箱
    var legalRepresentativeMail: String? = null
    //收件人姓名
    var receivingContactName: String? = null
    //收件人电话
    var receivingContactCellphone: String? = null
    //铺面状况
    var placeCondition: CommonTypeBean? = null
    //产权性质
    var placeProperty: CommonTypeBean? = null
    //租赁起始年
    var leaseStartDate: String? = null
    //租赁年数
    var leaseYearsCount: Int? = null
    //洗车品牌
    var serviceBrand: String? = null
    //洗车品牌 --> 高级访客占比
    var topGradeProportion: String? = null
    //洗车品牌 --> 中级访客占比
    var mediumGradeProportion: String? = null
    //洗车品牌 --> 低级访客占比
    var lowGradeProportion: String? = null
    //喷漆营业额
    var sprayMonthlyAverageAmount: String? = null
    //喷漆车辆数
    var sprayMonthlyAverageVehicleCount: String? = null
    //喷漆面数
    var sprayMonthlyAverageSquareCount: String? = null
    //喷漆均价
    var sprayAverageCharge: String? = null
    //员工人数
    var staffCount: Int? = null
    //喷漆员工人数
    var sprayStaffCount: Int? = null
    //总修师数量
    var sprayMasterCount: Int? = null
    //喷漆员工年龄
    var sprayMaxAge: Int? = null
    //喷漆工资占比
    var spraySalaryProportion: String? = null
    //喷漆工位面积
    var sprayStationArea: String? = null
    //研磨工位数
    var sprayGrindingStationCount: Int? = null
    //适用烤漆房数量
    var sprayCuringBamCount: Int? = null
    //喷漆房面积
    var sprayWorkshopArea: String? = null
    //正在使用油漆品牌
    var usedColorBrand: String? = null
    //正在使用清漆品牌
    var usedVarnishBrand: String? = null
    //喷漆工作模式
    var sprayWorkingMode: CommonTypeBean? = null
    //调色计量方式
    var sprayPaintMode: CommonTypeBean? = null
    //研磨方式
    var sprayGrindingType: CommonTypeBean? = null
    //研磨使用品牌
    var grindingBrand: String? = null
    //车间空气源类型
    var workshopAirSourceType: CommonTypeBean? = null
    //电源
    var power: String? = null
    //储气罐
    var gasholder: String? = null
    //烘干机
    var dryer: String? = null
    //油水分离器
    var oilWaterSeparator: Int? = null
    //ERP服务单位
    var serviceErp: String? = null
    //报价系统
    var quotationSystem: String? = null
    /**
     * These lists start empty rather than null, so the Parcel constructor can fill them in place
     * and callers can add to them without a null check.
     */
    var tenantConvertStepStatus: MutableList<TenantConvertStepStatusDto> = mutableListOf()

    var branchNames: MutableList<String> = mutableListOf()

    var goodsSchedules: MutableList<TenantConvertGoodsScheduleDto> = mutableListOf()
    /**
     * checkComment and read, like salesman, converted, leaseStartDate and leaseYearsCount, travel
     * through the Parcel, but no section built below shows them.
     */
    var checkComment: String? = null
    var read: FlagStatus? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reading one value out of place shifts every later field. A null parcel skips all
     * reads and leaves the defaults from the primary constructor.
     */
    constructor(parcel: Parcel?) : this() {
        if (parcel != null) {
            // writeValue stores a null Long as null, and readValue returns it as null. The safe
            // cast turns any non-Long value into null instead of throwing.
            id = parcel.readValue(Long::class.java.classLoader) as? Long
            salesman = parcel.readParcelable(EnocloudUserDto::class.java.classLoader)
            converted = parcel.readParcelable(FlagStatus::class.java.classLoader)
            name = parcel.readString()
            address = parcel.readString()
            area = parcel.readParcelable(AreaDto::class.java.classLoader)
            foundingDate = parcel.readString()
            existingBranch = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            generalTaxpayer = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            shareholderCount = parcel.readValue(Int::class.java.classLoader) as? Int
            expectedExecutingStartDate = parcel.readString()
            legalRepresentativeName = parcel.readString()
            legalRepresentativeGender = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            legalRepresentativeCellphone = parcel.readString()
            legalRepresentativeIdentity = parcel.readString()
            legalRepresentativeMail = parcel.readString()
            receivingContactName = parcel.readString()
            receivingContactCellphone = parcel.readString()
            placeCondition = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            placeProperty = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            leaseStartDate = parcel.readString()
            leaseYearsCount = parcel.readValue(Int::class.java.classLoader) as? Int
            serviceBrand = parcel.readString()
            topGradeProportion = parcel.readString()
            mediumGradeProportion = parcel.readString()
            lowGradeProportion = parcel.readString()
            sprayMonthlyAverageAmount = parcel.readString()
            sprayMonthlyAverageVehicleCount = parcel.readString()
            sprayMonthlyAverageSquareCount = parcel.readString()
            sprayAverageCharge = parcel.readString()
            staffCount = parcel.readValue(Int::class.java.classLoader) as? Int
            sprayStaffCount = parcel.readValue(Int::class.java.classLoader) as? Int
            sprayMasterCount = parcel.readValue(Int::class.java.classLoader) as? Int
            sprayMaxAge = parcel.readValue(Int::class.java.classLoader) as? Int
            spraySalaryProportion = parcel.readString()
            sprayStationArea = parcel.readString()
            sprayGrindingStationCount = parcel.readValue(Int::class.java.classLoader) as? Int
            sprayCuringBamCount = parcel.readValue(Int::class.java.classLoader) as? Int
            sprayWorkshopArea = parcel.readString()
            usedColorBrand = parcel.readString()
            usedVarnishBrand = parcel.readString()
            sprayWorkingMode = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            sprayPaintMode = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            sprayGrindingType = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            grindingBrand = parcel.readString()
            workshopAirSourceType = parcel.readParcelable(CommonTypeBean::class.java.classLoader)
            power = parcel.readString()
            gasholder = parcel.readString()
            dryer = parcel.readString()
            oilWaterSeparator = parcel.readValue(Int::class.java.classLoader) as? Int
            serviceErp = parcel.readString()
            quotationSystem = parcel.readString()
            parcel.readList(tenantConvertStepStatus, TenantConvertStepDetailDto::class.java.classLoader)
            parcel.readStringList(branchNames)
            // readList appends into the empty list created at construction, so the field keeps its
            // existing list object and gains the parcelled elements.
            parcel.readList(goodsSchedules, TenantConvertGoodsScheduleDto::class.java.classLoader)
            checkComment = parcel.readString()
            read = parcel.readParcelable(FlagStatus::class.java.classLoader)
        }
    }

    /**
     * Rebuilds the whole form from the current field values. expandSectionEntity only supplies a
     * title: the section whose title equals it is created expanded, and all others are created
     * collapsed. For example, passing the section titled "法人" after an edit returns a list where
     * only the legal-person section is open. Passing null collapses every section.
     */
    fun getTenantCovertInformationList(expandSectionEntity: TenantConvertInformationSectionEntity? = null): ArrayList<BaseExpandNode> {
        val titles = ArrayList<BaseExpandNode>()
        //空白
        titles.add(TenantConvertInformationEmptyEntity().apply {
            // Spacer entities are always created collapsed, whatever section the caller wants
            // expanded.
            isExpanded = false
        })
        //门店
        getBranchLevel().also {
            // Each section receives its child nodes plus two counts computed from those same
            // nodes. For the branch group with only name and area set, getProgress gives 2, and
            // every field item counts toward getValideCount.
            titles.add(TenantConvertInformationSectionEntity(it, "门店", getProgress(it), getValideCount(it)).apply {
                isExpanded = "门店" == expandSectionEntity?.title
            })
        }
        //空白
        titles.add(TenantConvertInformationEmptyEntity().apply {
            isExpanded = false
        })
        //法人
        getLegalPersonLevel().also {
            titles.add(TenantConvertInformationSectionEntity(it, "法人", getProgress(it), getValideCount(it)).apply {
                isExpanded = "法人" == expandSectionEntity?.title
            })
        }
        //空白
        titles.add(TenantConvertInformationEmptyEntity().apply {
            isExpanded = false
        })
        //产值
        getOutputValueLevel().also {
            // This section is titled "业务" although its comment says 产值. The expansion check
            // compares against "业务", so a caller must pass a section with that title to keep it
            // open.
            titles.add(TenantConvertInformationSectionEntity(it, "业务", getProgress(it), getValideCount(it)).apply {
                isExpanded = "业务" == expandSectionEntity?.title
            })
        }
        //空白
        titles.add(TenantConvertInformationEmptyEntity().apply {
            isExpanded = false
        })
        //设备/报价
        getRFQLevel().also {
            titles.add(TenantConvertInformationSectionEntity(it, "设备", getProgress(it), getValideCount(it)).apply {
                isExpanded = "设备" == expandSectionEntity?.title
            })
        }
        return titles
    }

    /**
     * Ten field items followed by a 16dp gap. Choice items show the message of their
     * CommonTypeBean, so a null bean yields a null value, and getProgress treats that item as
     * unfilled.
     */
    private fun getBranchLevel(): ArrayList<BaseNode> {
        val nodes = ArrayList<BaseNode>()
        //门店全称
        nodes.add(GeneralInputItem(getString(R.string.company_full_name), name, false, true))
        //成立日期
        nodes.add(GeneralChoiceItem(getString(R.string.foundingDate), foundingDate))
        //是否隶属集团或已有分店
        nodes.add(GeneralChoiceItem(getString(R.string.existingBranch), existingBranch?.message))
        //是否一般纳税人
        nodes.add(GeneralChoiceItem(getString(R.string.generalTaxpayer), generalTaxpayer?.message))
        //股东数
        nodes.add(GeneralInputItem(getString(R.string.shareholderCount), shareholderCount?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //预计开业日期
        nodes.add(GeneralChoiceItem(getString(R.string.expectedExecutingStartDate), expectedExecutingStartDate))
        //注册地址 --> 服务区域
        nodes.add(GeneralAddressItem(getString(R.string.service_area), area))
        //注册地址 --> 详细地址
        nodes.add(GeneralInputItem(getString(R.string.address_detail), address))
        //铺面状况
        nodes.add(GeneralChoiceItem(getString(R.string.placeCondition), placeCondition?.message))
        //产权性质
        nodes.add(GeneralChoiceItem(getString(R.string.placeProperty), placeProperty?.message))
        //空白
        nodes.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt()))
        return nodes
    }

    /**
     * Counts the nodes that hold a value. Input, choice and business-policy items count when their
     * value is neither null nor empty, address items count when their area is non-null, and every
     * other node type, such as spacers and gaps, never counts. Example: in the legal-person group
     * with only name and cellphone set, this returns 2 of the seven items.
     */
    protected fun getProgress(nodes: ArrayList<BaseNode>): Int {
        return nodes.count {
            return@count when (it) {
                is GeneralInputItem -> !it.value.isNullOrEmpty()
                is GeneralChoiceItem -> !it.value.isNullOrEmpty()
                is GeneralAddressItem -> it.area != null
                is GeneralBusinessPolicyItem -> !it.value.isNullOrEmpty()
                else -> false
            }
        }
    }
    /**
     * Counts the nodes of the same four item types that getProgress checks, regardless of their
     * values. getProgress only counts those types, and only when filled, so its result never
     * exceeds this one.
     */
    protected fun getValideCount(nodes: ArrayList<BaseNode>): Int {
        return nodes.count {
            return@count if (it is GeneralInputItem) true
            else if (it is GeneralChoiceItem) true
            else if (it is GeneralAddressItem) true
            else it is GeneralBusinessPolicyItem
        }
    }

    /**
     * Sixteen field items then a 16dp gap. Proportion fields pass through
     * StringUtils.handleDecimalToPercent before display. The other text fields are shown exactly
     * as stored, and the Int counts are turned into strings or null.
     */
    private fun getOutputValueLevel(): ArrayList<BaseNode> {
        val nodes = ArrayList<BaseNode>()
        //洗车品牌
        nodes.add(GeneralInputItem(getString(R.string.serviceBrand), serviceBrand))
        //洗车品牌 --> 高级访客占比
        nodes.add(PercentInputItem(getString(R.string.topGradeProportion), StringUtils.handleDecimalToPercent(topGradeProportion, false), inputType = 8194, maxValue = 100))
        //洗车品牌 --> 中级访客占比
        nodes.add(PercentInputItem(getString(R.string.mediumGradeProportion), StringUtils.handleDecimalToPercent(mediumGradeProportion, false), inputType = 8194, maxValue = 100))
        //洗车品牌 --> 低级访客占比
        nodes.add(PercentInputItem(getString(R.string.lowGradeProportion), StringUtils.handleDecimalToPercent(lowGradeProportion, false), inputType = 8194, maxValue = 100))
        //喷漆营业额
        nodes.add(GeneralInputItem(getString(R.string.sprayMonthlyAverageAmount), sprayMonthlyAverageAmount, unit = "万元", inputType = 8194))
        //喷漆车辆数
        nodes.add(GeneralInputItem(getString(R.string.sprayMonthlyAverageVehicleCount), sprayMonthlyAverageVehicleCount, inputType = 8194))
        //喷漆面数
        nodes.add(GeneralInputItem(getString(R.string.sprayMonthlyAverageSquareCount), sprayMonthlyAverageSquareCount, inputType = 8194))
        //喷漆均价
        nodes.add(GeneralInputItem(getString(R.string.sprayAverageCharge), sprayAverageCharge, unit = "元/面", inputType = 8194))
        //员工人数
        nodes.add(GeneralInputItem(getString(R.string.staffCount), staffCount?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //喷漆员工人数
        nodes.add(GeneralInputItem(getString(R.string.sprayStaffCount), sprayStaffCount?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //总修师数量
        nodes.add(GeneralInputItem(getString(R.string.sprayMasterCount), sprayMasterCount?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //喷漆员工年龄
        nodes.add(GeneralInputItem(getString(R.string.sprayMaxAge), sprayMaxAge?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //喷漆工资占比
        nodes.add(PercentInputItem(getString(R.string.spraySalaryProportion), StringUtils.handleDecimalToPercent(spraySalaryProportion, false), inputType = 8194, maxValue = 100))
        //研磨工位面积
        nodes.add(GeneralInputItem(getString(R.string.sprayStationArea), sprayStationArea, unit = "㎡", inputType = 8194))
        //研磨工位数
        nodes.add(GeneralInputItem(getString(R.string.sprayGrindingStationCount), sprayGrindingStationCount?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //适用烤漆房数量
        nodes.add(GeneralInputItem(getString(R.string.sprayCuringBamCount), sprayCuringBamCount?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //空白
        nodes.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt()))
        return nodes
    }

    /**
     * Fourteen field items then a gap. This group is appended last by
     * getTenantCovertInformationList, and its gap is 50dp instead of the 16dp used by the other
     * groups.
     */
    private fun getRFQLevel(): ArrayList<BaseNode> {
        val nodes = ArrayList<BaseNode>()
        //喷漆房面积
        nodes.add(GeneralInputItem(getString(R.string.spray_workshop_area), sprayWorkshopArea, unit = "㎡", inputType = 8194))
        //正在使用油漆品牌
        nodes.add(GeneralInputItem(getString(R.string.usedColorBrand), usedColorBrand))
        //正在使用清漆品牌
        nodes.add(GeneralInputItem(getString(R.string.usedVarnishBrand), usedVarnishBrand))
        //喷漆工作模式
        nodes.add(GeneralChoiceItem(getString(R.string.sprayWorkingMode), sprayWorkingMode?.message))
        //调色计量方式
        nodes.add(GeneralChoiceItem(getString(R.string.sprayPaintMode), sprayPaintMode?.message))
        //研磨方式
        nodes.add(GeneralChoiceItem(getString(R.string.sprayGrindingType), sprayGrindingType?.message))
        //研磨使用品牌
        nodes.add(GeneralInputItem(getString(R.string.grindingBrand), grindingBrand))
        //车间空气源类型
        nodes.add(GeneralChoiceItem(getString(R.string.workshopAirSourceType), workshopAirSourceType?.message))
        //电源
        nodes.add(GeneralInputItem(getString(R.string.power), power, unit = "kw", inputType = 8194))
        //储气罐
        nodes.add(GeneralInputItem(getString(R.string.gasholder), gasholder, unit = "㎡", inputType = 8194))
        //烘干机
        nodes.add(GeneralInputItem(getString(R.string.dryer), dryer, unit = "㎡", inputType = 8194))
        //油水分离器
        nodes.add(GeneralInputItem(getString(R.string.oilWaterSeparator), oilWaterSeparator?.toString(), inputType = InputType.TYPE_CLASS_NUMBER))
        //ERP服务单位
        nodes.add(GeneralInputItem(getString(R.string.serviceErp), serviceErp))
        //报价系统
        nodes.add(GeneralInputItem(getString(R.string.quotationSystem), quotationSystem))
        //空白
        nodes.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(50f).toInt()))
        return nodes
    }

    /**
     * Seven field items then a 16dp gap. Only gender is a choice item; the rest are text inputs
     * whose values are the stored strings.
     */
    private fun getLegalPersonLevel(): ArrayList<BaseNode> {
        val nodes = ArrayList<BaseNode>()
        //法定代表人
        nodes.add(GeneralInputItem(getString(R.string.legalRepresentativeName), legalRepresentativeName))
        //性别
        nodes.add(GeneralChoiceItem(getString(R.string.legalRepresentativeGender), legalRepresentativeGender?.message))
        //联系电话
        nodes.add(GeneralInputItem(getString(R.string.legalRepresentativeCellphone), legalRepresentativeCellphone, inputType = InputType.TYPE_CLASS_PHONE))
        //身份证号
        nodes.add(GeneralInputItem(getString(R.string.legalRepresentativeIdentity), legalRepresentativeIdentity))
        //邮箱
        nodes.add(GeneralInputItem(getString(R.string.legalRepresentativeMail), legalRepresentativeMail))
        //收件人姓名
        nodes.add(GeneralInputItem(getString(R.string.receivingContactName), receivingContactName))
        //收件人电话
        nodes.add(GeneralInputItem(getString(R.string.receivingContactCellphone), receivingContactCellphone, inputType = InputType.TYPE_CLASS_PHONE))
        //空白
        nodes.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt()))
        return nodes
    }

    /**
     * The write order defines the Parcel layout that the Parcel constructor reads back. Nullable
     * Ints and the Long id use writeValue so null survives. Strings and nested Parcelables can
     * also be null. Adding a field means inserting it at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeParcelable(salesman, flags)
        parcel.writeParcelable(converted, flags)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeParcelable(area, flags)
        parcel.writeString(foundingDate)
        parcel.writeParcelable(existingBranch, flags)
        parcel.writeParcelable(generalTaxpayer, flags)
        // writeValue tags the value with its type, and readValue in the constructor relies on that
        // tag to return an Int or null.
        parcel.writeValue(shareholderCount)
        parcel.writeString(expectedExecutingStartDate)
        parcel.writeString(legalRepresentativeName)
        parcel.writeParcelable(legalRepresentativeGender, flags)
        parcel.writeString(legalRepresentativeCellphone)
        parcel.writeString(legalRepresentativeIdentity)
        parcel.writeString(legalRepresentativeMail)
        parcel.writeString(receivingContactName)
        parcel.writeString(receivingContactCellphone)
        parcel.writeParcelable(placeCondition, flags)
        parcel.writeParcelable(placeProperty, flags)
        parcel.writeString(leaseStartDate)
        parcel.writeValue(leaseYearsCount)
        parcel.writeString(serviceBrand)
        parcel.writeString(topGradeProportion)
        parcel.writeString(mediumGradeProportion)
        parcel.writeString(lowGradeProportion)
        parcel.writeString(sprayMonthlyAverageAmount)
        parcel.writeString(sprayMonthlyAverageVehicleCount)
        parcel.writeString(sprayMonthlyAverageSquareCount)
        parcel.writeString(sprayAverageCharge)
        parcel.writeValue(staffCount)
        parcel.writeValue(sprayStaffCount)
        parcel.writeValue(sprayMasterCount)
        parcel.writeValue(sprayMaxAge)
        parcel.writeString(spraySalaryProportion)
        parcel.writeString(sprayStationArea)
        parcel.writeValue(sprayGrindingStationCount)
        parcel.writeValue(sprayCuringBamCount)
        parcel.writeString(sprayWorkshopArea)
        parcel.writeString(usedColorBrand)
        parcel.writeString(usedVarnishBrand)
        parcel.writeParcelable(sprayWorkingMode, flags)
        parcel.writeParcelable(sprayPaintMode, flags)
        parcel.writeParcelable(sprayGrindingType, flags)
        parcel.writeString(grindingBrand)
        parcel.writeParcelable(workshopAirSourceType, flags)
        parcel.writeString(power)
        parcel.writeString(gasholder)
        parcel.writeString(dryer)
        parcel.writeValue(oilWaterSeparator)
        parcel.writeString(serviceErp)
        parcel.writeString(quotationSystem)
        // The three lists and the two trailing fields come last. The constructor reads them in
        // this same order after quotationSystem.
        parcel.writeList(tenantConvertStepStatus)
        parcel.writeStringList(branchNames)
        parcel.writeList(goodsSchedules)
        parcel.writeString(checkComment)
        parcel.writeParcelable(read, flags)
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcel machinery can find the static creator when it rebuilds
     * this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TenantConvertDto> {
        override fun createFromParcel(parcel: Parcel): TenantConvertDto {
            return TenantConvertDto(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel machinery
         * fills in afterwards.
         */
        override fun newArray(size: Int): Array<TenantConvertDto?> {
            return arrayOfNulls(size)
        }
    }
}
