/*
 * Holds one tenant record that can travel between Android components as a Parcel, and turns its
 * fields into an expandable four-section form tree. The base class reads its own fields from the
 * parcel first, then the init block reads this class's fields. writeToParcel writes them in
 * exactly the same order, so the two must always change together. getSpraySettingList walks the
 * four section titles by index and builds each section's child nodes through a matching private
 * level builder. Several read-only properties and helpers derive policy flags and joined display
 * strings from paintTypes, workOrderBranches, chargingStandards and deputySupervisor.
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
import com.selvelix.erp.bean.entity.GeneralRemarkItem
import com.selvelix.erp.bean.entity.TenantConvertInformationEmptyEntity
import com.selvelix.erp.bean.entity.TenantConvertInformationSectionEntity
import com.selvelix.erp.bean.entity.TenantCovertInformationNodeGapEntity
import com.selvelix.erp.bean.enum_.BusinessSettlementPolicy
import com.selvelix.erp.bean.enum_.SupervisorType
import com.selvelix.erp.replaceTimeString
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.utils.ScreenUtils

/**
 * Passing no parcel gives an empty record: every scalar field is null and every list is empty.
 * Passing a parcel restores the state written by writeToParcel. TenantConvertDto(parcel) runs
 * before this class's property initializers and init block, so its share of the parcel is consumed
 * first.
 */
class TenantDto(parcel: Parcel? = null) : TenantConvertDto(parcel), Parcelable {

    /**
     * The four lists start empty and stay non-null, because the parcel reader fills them in place
     * with Parcel.readList, which appends to the list it is given.
     */
    var workOrderBranches = mutableListOf<CloudBranchDto>()
    var paintTypes = mutableListOf<SprayTenantPaintTypeDto>()
    var chargingStandards = mutableListOf<CommonTypeBean>()
    var deputySupervisor = mutableListOf<SprayTenantSupervisorDto>()

    /**
     * Array position decides which level builder getSpraySettingList calls: index 0 is tenant
     * info, 1 is business policy, 2 is spray settings and 3 is responsible people. Reordering the
     * titles without changing that when block pairs titles with the wrong content.
     */
    private val sprayTenantSectionTitles = arrayOf(
        "网点信息", "商务收费及政策", "喷涂设置", "责任人员"
    )

    var tenantId: String? = null
    var customer: EnocloudCustomerDto? = null
    var branch: CloudBranchDto? = null
    var shortName: String? = null
    var parent: CommonTypeBean? = null
    var serialNo: String? = null
    var contacts: String? = null
    var contactsCellphone: String? = null
    var joinDate: String? = null
    var storageWarehouse: EnocloudWarehouseDto? = null
    var workshopWarehouse: EnocloudWarehouseDto? = null
    var selvelixWarehouse: EnocloudWarehouseDto? = null
    var basfCustomerAgency: EnosprayCustomerAgencyDto? = null
    var selvelixCustomerAgency: EnosprayCustomerAgencyDto? = null
    var supervisor: EnocloudUserDto? = null
    var manager: EnocloudUserDto? = null
    var finance: EnocloudUserDto? = null
    var invoiceType: CommonTypeBean? = null
    var signedBy: EnocloudUserDto? = null
    var preparingStartDate: String? = null
    var preparingDays: Long? = null
    var actualExecutingStartDate: String? = null
    var executedBy: EnocloudUserDto? = null
    var executedDate: String? = null
    var comment: String? = null
    var weigherBrand: CommonTypeBean? = null
    var newSurface: CommonTypeBean? = null
    var status: CommonTypeBean? = null
    var category: CommonTypeBean? = null
    var erpConversionIntention: CommonTypeBean? = null
    var erpConversionIntentionComment: String? = null
    var enocherpConverted: CommonTypeBean? = null
    var erpExecutingDate: String? = null
    var createWorkOrderManually: CommonTypeBean? = null
    var preventManualUpdate: CommonTypeBean? = null
    var selvelixErpUsagePurpose: CommonTypeBean? = null
    var importDate: String? = null
    var equipmentInstallBy: EnocloudUserDto? = null
    var equipmentInstallDate: String? = null

    /**
     * Each read must match the write at the same position in writeToParcel. A single added,
     * removed or swapped step shifts every later read onto the wrong bytes.
     */
    init {
        parcel?.run {
            tenantId = readString()
            customer = readParcelable(EnocloudCustomerDto::class.java.classLoader)
            branch = readParcelable(CloudBranchDto::class.java.classLoader)
            // readList appends into the already-empty workOrderBranches instead of replacing the
            // list, so the property keeps the same list object.
            readList(workOrderBranches, CloudBranchDto::class.java.classLoader)
            shortName = readString()
            parent = readParcelable(CommonTypeBean::class.java.classLoader)
            serialNo = readString()
            contacts = readString()
            contactsCellphone = readString()
            joinDate = readString()
            storageWarehouse = readParcelable(EnocloudWarehouseDto::class.java.classLoader)
            workshopWarehouse = readParcelable(EnocloudWarehouseDto::class.java.classLoader)
            selvelixWarehouse = readParcelable(EnocloudWarehouseDto::class.java.classLoader)
            basfCustomerAgency = readParcelable(EnosprayCustomerAgencyDto::class.java.classLoader)
            selvelixCustomerAgency = readParcelable(EnosprayCustomerAgencyDto::class.java.classLoader)
            readList(paintTypes, SprayTenantPaintTypeDto::class.java.classLoader)
            supervisor = readParcelable(EnocloudUserDto::class.java.classLoader)
            manager = readParcelable(EnocloudUserDto::class.java.classLoader)
            finance = readParcelable(EnocloudUserDto::class.java.classLoader)
            invoiceType = readParcelable(CommonTypeBean::class.java.classLoader)
            signedBy = readParcelable(EnocloudUserDto::class.java.classLoader)
            preparingStartDate = readString()
            // The value was stored with writeValue, so a null preparingDays is read back as null.
            // The safe cast also yields null if the stored value is not a Long.
            preparingDays = readValue(Long::class.java.classLoader) as? Long
            actualExecutingStartDate = readString()
            executedBy = readParcelable(EnocloudUserDto::class.java.classLoader)
            executedDate = readString()
            comment = readString()

            weigherBrand = readParcelable(CommonTypeBean::class.java.classLoader)
            newSurface = readParcelable(CommonTypeBean::class.java.classLoader)

            status = readParcelable(CommonTypeBean::class.java.classLoader)
            category = readParcelable(CommonTypeBean::class.java.classLoader)
            erpConversionIntention = readParcelable(CommonTypeBean::class.java.classLoader)
            erpConversionIntentionComment = readString()
            enocherpConverted = readParcelable(CommonTypeBean::class.java.classLoader)
            erpExecutingDate = readString()
            createWorkOrderManually = readParcelable(CommonTypeBean::class.java.classLoader)
            preventManualUpdate = readParcelable(CommonTypeBean::class.java.classLoader)
            selvelixErpUsagePurpose = readParcelable(CommonTypeBean::class.java.classLoader)
            importDate = readString()
            equipmentInstallBy = readParcelable(EnocloudUserDto::class.java.classLoader)
            equipmentInstallDate = readString()
            // The two lists come last here because writeToParcel also writes them last, after
            // equipmentInstallDate.
            readList(chargingStandards, CommonTypeBean::class.java.classLoader)
            readList(deputySupervisor, SprayTenantSupervisorDto::class.java.classLoader)
        }
    }

    /**
     * Returns true as soon as any paint type has a BUSINESS, SELVELIX_WATER or PEPSI settlement
     * policy. An empty list gives false, and a null policy never matches.
     */
    fun getHasBussinessOrSelvelixWaterBussinessPolicy(): Boolean {
        for (paintType in paintTypes) {
            if (paintType.settlementPolicy?.code == BusinessSettlementPolicy.BUSINESS.code
                || paintType.settlementPolicy?.code == BusinessSettlementPolicy.SELVELIX_WATER.code
                || paintType.settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code
            ) {
                return true
            }

        }
        return false
    }

    /**
     * True when no paint type uses the PEPSI settlement policy, and also when paintTypes is empty.
     * It returns false at the first PEPSI match. Example: policies [BUSINESS, PEPSI] give false,
     * and [BUSINESS, SELVELIX_WATER] give true.
     */
    val nonePepsiBusinessPolicy: Boolean get() {
        for (paintType in paintTypes) {
            if (paintType.settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code)
                return false
        }
        return true
    }

    /**
     * True only when every paint type's policy code equals PEPSI's; it stops with false at the
     * first one that differs. An empty list gives true. Example: [PEPSI, PEPSI] gives true, and
     * [PEPSI, BUSINESS] gives false at the second entry.
     */
    val noneOtherBusinessPolicyByExculdePepsi: Boolean get() {
        for (paintType in paintTypes) {
            if (paintType.settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code)
                continue
            else
                return false
        }
        return true
    }

    /**
     * Keeps the first paint type for each distinct settlement policy code and preserves the
     * original order. The labeled continue skips an element as soon as an already-kept entry has
     * the same code. Two entries with no policy both compare as null, so only the first of them is
     * kept. Example: [A(BUSINESS), B(PEPSI), C(BUSINESS)] gives [A, B].
     */
    private fun getSetsPaintType(): ArrayList<SprayTenantPaintTypeDto> {
        val sprayTenantPaintTypeDtoList = arrayListOf<SprayTenantPaintTypeDto>()
        Label@ for (element in paintTypes) {
            for (dto in sprayTenantPaintTypeDtoList) {
                if (dto?.settlementPolicy?.code == element?.settlementPolicy?.code) {
                    continue@Label
                }
            }
            sprayTenantPaintTypeDtoList.add(element)
        }
        return sprayTenantPaintTypeDtoList
    }

    /**
     * Produces eight nodes for the four titles, alternating a spacer entity and a section entity.
     * The optional argument reopens a section by matching its title, so the expanded section can
     * be kept when the list is rebuilt. Passing null leaves every section collapsed.
     */
    fun getSpraySettingList(expandSectionEntity: TenantConvertInformationSectionEntity? = null): ArrayList<BaseExpandNode> {
        val list = ArrayList<BaseExpandNode>()
        sprayTenantSectionTitles.forEachIndexed { index, title ->
            list.add(TenantConvertInformationEmptyEntity().apply { isExpanded = false })
            val levels = when (index) {
                0 -> getTenantInformationLevel()
                1 -> getBusinessPolicyLevel()
                2 -> getSpraySettingLevel()
                3 -> getResponsibleLevel()
                else -> arrayListOf()
            }
            // Progress and valid count are computed from the same levels list that becomes the
            // section's children, so they always describe exactly the nodes shown.
            list.add(TenantConvertInformationSectionEntity(
                levels,
                title,
                getProgress(levels),
                getValideCount(levels)
            ).apply {
                // Expansion is chosen by title text. Example: passing the section built from
                // sprayTenantSectionTitles[2] expands only the third section.
                this.isExpanded = title == expandSectionEntity?.title
            })
        }
        return list
    }

    /**
     * Node order in this list is the display order inside the tenant-information section.
     */
    private fun getTenantInformationLevel(): ArrayList<BaseNode> {
        val levels = arrayListOf<BaseNode>()
        levels.add(GeneralInputItem(ResUtils.getString(R.string.tenant_serialNo), serialNo, false))
        levels.add(GeneralInputItem(ResUtils.getString(R.string.tenant_fullname), name, true, true))
        levels.add(GeneralInputItem(ResUtils.getString(R.string.tenant_shortname), shortName, true, true))
        // The value shows as shortName(tenantId). Example: "ABC" and "42" give "ABC(42)". The
        // string template inserts the text null for either part that is null.
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.tenant_tenantId),
                "$shortName($tenantId)", false, isWillOption = true
            )
        )
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.tenant_branch),
                branch?.name,
                false,
                isWillOption = true
            )
        )
        // Shows the branch names joined by workOrderBrandsString. Branches without a name are left
        // out.
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.tenant_workOrderBranches),
                workOrderBrandsString
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.tenant_parent),
                parent?.message,
                isWillOption = true
            )
        )
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.tenant_customer),
                customer?.name,
                false,
                isWillOption = true
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.basfCustomerAgency),
                basfCustomerAgency?.name,
                isWillOption = true
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.selvelixCustomerAgency),
                selvelixCustomerAgency?.name,
                isWillOption = true
            )
        )
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.invoiceType), invoiceType?.message))
        levels.add(GeneralInputItem(ResUtils.getString(R.string.contacts), contacts, isWillOption = true))
        // TYPE_CLASS_PHONE asks the soft keyboard for phone-number input when this field is
        // edited.
        levels.add(GeneralInputItem(
            ResUtils.getString(R.string.contactsCellphone)!!,
            contactsCellphone,
            isWillOption = true,
            inputType = InputType.TYPE_CLASS_PHONE
        ))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.category), category?.message))
        levels.add(GeneralAddressItem(ResUtils.getString(R.string.area), area))
        levels.add(GeneralRemarkItem(ResUtils.getString(R.string.address_detail), address))
        //增加底部空白间隔
        val nodeGapEntity = TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt())
        levels.add(nodeGapEntity)
        return levels
    }

    /**
     * Builds one policy item per distinct settlement policy, as chosen by getSetsPaintType, and
     * numbers the labels from 1. Example: paint types with policies BUSINESS, PEPSI, BUSINESS give
     * two items numbered 1 and 2. The duplicate BUSINESS entry is not shown.
     */
    private fun getBusinessPolicyLevel(): ArrayList<BaseNode> {
        val levels = arrayListOf<BaseNode>()
        // The += adds all mapped items to levels before the gap is appended, so the gap stays
        // last.
        levels += getSetsPaintType()
            .mapIndexed { index, it ->
                GeneralBusinessPolicyItem(
                    "政策类型${index + 1}",
                    it,
                    isEnable = true,
                    isWillOption = true
                )
            }
        //增加底部空白间隔
        levels.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt()))
        return levels
    }

    /**
     * Builds the spray-settings section: four choice items from code-message fields, then the
     * storage, workshop and selvelix warehouses by name. The storage and workshop warehouses are
     * input items, while the selvelix warehouse is a choice item.
     */
    private fun getSpraySettingLevel(): ArrayList<BaseNode> {
        val levels = arrayListOf<BaseNode>()
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.weigherBrand),
                weigherBrand?.message,
                isWillOption = true
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.newSurface),
                newSurface?.message,
                isWillOption = true
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.createWorkOrderManually),
                createWorkOrderManually?.message,
                isWillOption = true
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.preventManualUpdate),
                preventManualUpdate?.message,
                isWillOption = true
            )
        )
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.storageWarehouse),
                storageWarehouse?.name,
                false,
                isWillOption = true
            )
        )
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.workshopWarehouse),
                workshopWarehouse?.name,
                false,
                isWillOption = true
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.selvelixWarehouse),
                selvelixWarehouse?.name,
                isWillOption = true
            )
        )
        //增加底部空白间隔
        levels.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt()))
        return levels
    }

    /**
     * Builds the responsible-people section in display order. Dates are shown through
     * replaceTimeString, and people are shown by name.
     */
    private fun getResponsibleLevel(): ArrayList<BaseNode> {
        val levels = arrayListOf<BaseNode>()
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.salesman), salesman?.name, isWillOption = true))
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.joinDate),
                joinDate?.replaceTimeString(),
                isWillOption = true
            )
        )
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.signedBy), signedBy?.name))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.preparingStartDate), preparingStartDate?.replaceTimeString()))
        // A null preparingDays is shown as "0" instead of an empty field.
        levels.add(GeneralInputItem(ResUtils.getString(R.string.preparingDays), (preparingDays ?: 0L).toString(), false))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.equipmentInstallBy), equipmentInstallBy?.name))
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.equipmentInstallDate),
                equipmentInstallDate?.replaceTimeString()
            )
        )
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.status), status?.message, isWillOption = true))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.expectedExecutingStartDate), expectedExecutingStartDate?.replaceTimeString()))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.actualExecutingStartDate), actualExecutingStartDate?.replaceTimeString()))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.executedBy), executedBy?.name))
        // Lists deputy executors only: entries are filtered by the EXECUTE_BY type, users without
        // a name are dropped, and the rest are joined with a plain comma. No matches give an empty
        // string. Example: deputies X(EXECUTE_BY) and Y(SUPERVISOR_BY) show "X" here and "Y" in
        // the deputy-supervisor row below.
        levels.add(GeneralChoiceItem(
            ResUtils.getString(R.string.deputy_executeBy),
            deputySupervisor.filter { it.supervisorType?.code == SupervisorType.EXECUTE_BY.code }
                .mapNotNull { it.user?.name }.joinToString(",")
        ))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.executedDate), executedDate?.replaceTimeString()))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.supervisor), supervisor?.name))
        // Same join as the deputy-executor row above, but filtered on the SUPERVISOR_BY type.
        levels.add(GeneralChoiceItem(
            ResUtils.getString(R.string.deputy_supervisor),
            deputySupervisor.filter { it.supervisorType?.code == SupervisorType.SUPERVISOR_BY.code }
                .mapNotNull { it.user?.name }.joinToString(",")
        ))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.manager), manager?.name))
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.finance), finance?.name))
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.erpConversionIntention),
                erpConversionIntention?.message
            )
        )
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.serviceErp),
                serviceErp
            )
        )
        levels.add(
            GeneralInputItem(
                ResUtils.getString(R.string.quotationSystem),
                quotationSystem
            )
        )
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.selvelixErpUsagePurpose),
                selvelixErpUsagePurpose?.message
            )
        )
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.importDate), importDate?.replaceTimeString()))
        // Only code "Y" shows the converted label. Any other code, or a null enocherpConverted,
        // shows the not-converted label.
        levels.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.enocherpConverted),
                if (enocherpConverted?.code == "Y") "已切换" else "未切换"
            )
        )
        // erpExecutingDate is nullable yet is called without a safe call, which compiles only
        // because replaceTimeString accepts a nullable receiver. Null handling for this row is
        // therefore up to that function, unlike the rows that use ?. and pass null straight
        // through.
        levels.add(GeneralChoiceItem(ResUtils.getString(R.string.erpExecutingDate), erpExecutingDate.replaceTimeString()))
        levels.add(GeneralRemarkItem(
            ResUtils.getString(R.string.erpConversionIntentionComment),
            erpConversionIntentionComment
        ))
        levels.add(GeneralRemarkItem(ResUtils.getString(R.string.comment), comment))
        //增加底部空白间隔
        levels.add(TenantCovertInformationNodeGapEntity(ScreenUtils.dp2px(16f).toInt()))
        return levels
    }

    /**
     * Joins the branch names with the default ", " separator and skips null names. An empty list
     * gives an empty string.
     */
    val workOrderBrandsString get() = workOrderBranches.mapNotNull { it.name }.joinToString()

    /**
     * Joins the charging-standard messages the same way; entries with a null message are skipped.
     */
    val chargingStandardString get() = chargingStandards.mapNotNull { it.message }.joinToString()

    /**
     * Joins the paint-type messages; paint types with no paintType or no message are skipped.
     */
    val paintTypeString get() = paintTypes.mapNotNull { it.paintType?.message }.joinToString()

    //过滤重复类型
    private fun getBussinessSettlementPolicySet() =
        paintTypes.mapNotNull { it.settlementPolicy }.toSet()

    /**
     * toSet removes repeated policy messages and keeps their first-seen order before joining.
     * Example: messages [a, b, a] give "a, b".
     */
    private fun getBussinessSettlementPolicyString() =
        paintTypes.mapNotNull { it.settlementPolicy?.message }.toSet().joinToString()

    /**
     * The base class writes first, matching the constructor, where the base class reads before the
     * init block. The order of the calls below must mirror the init block one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            writeString(tenantId)
            writeParcelable(customer, flags)
            writeParcelable(branch, flags)
            writeList(workOrderBranches)
            writeString(shortName)
            writeParcelable(parent, flags)
            writeString(serialNo)
            writeString(contacts)
            writeString(contactsCellphone)
            writeString(joinDate)
            writeParcelable(storageWarehouse, flags)
            writeParcelable(workshopWarehouse, flags)
            writeParcelable(selvelixWarehouse, flags)
            writeParcelable(basfCustomerAgency, flags)
            writeParcelable(selvelixCustomerAgency, flags)
            writeList(paintTypes)
            writeParcelable(supervisor, flags)
            writeParcelable(manager, flags)
            writeParcelable(finance, flags)
            writeParcelable(invoiceType, flags)
            writeParcelable(signedBy, flags)
            writeString(preparingStartDate)
            // writeValue is used instead of a long write so that a null preparingDays can be
            // stored and read back as null.
            writeValue(preparingDays)
            writeString(actualExecutingStartDate)
            writeParcelable(executedBy, flags)
            writeString(executedDate)
            writeString(comment)
            writeParcelable(weigherBrand, flags)
            writeParcelable(newSurface, flags)
            writeParcelable(status, flags)
            writeParcelable(category, flags)
            writeParcelable(erpConversionIntention, flags)
            writeString(erpConversionIntentionComment)
            writeParcelable(enocherpConverted, flags)
            writeString(erpExecutingDate)
            writeParcelable(createWorkOrderManually, flags)
            writeParcelable(preventManualUpdate, flags)
            writeParcelable(selvelixErpUsagePurpose, flags)
            writeString(importDate)
            writeParcelable(equipmentInstallBy, flags)
            writeString(equipmentInstallDate)
            writeList(chargingStandards)
            writeList(deputySupervisor)
        }
    }

    /**
     * Zero marks the parcel as carrying no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives TenantDto the static CREATOR field that Android's
     * Parcelable mechanism looks up when it recreates the object.
     */
    companion object CREATOR : Parcelable.Creator<TenantDto> {
        override fun createFromParcel(parcel: Parcel): TenantDto {
            return TenantDto(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; the framework fills it
         * afterward.
         */
        override fun newArray(size: Int): Array<TenantDto?> {
            return arrayOfNulls(size)
        }
    }
}
