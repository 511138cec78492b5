/*
 * UserDto holds a user's profile, roles, access rights and links to branch, tenant, SSO and
 * spray-tenant records, and answers permission and tenant-feature questions from them. The query
 * methods read sprayTenant, tenant, roles and accessRights, and most fall back to false when a
 * nested value is null. For Parcelable transport, writeToParcel writes every field in one fixed
 * order: each nullable object gets a 0/1 presence flag first, and each list gets its element count
 * first. Creator.createFromParcel reads the fields back in exactly that order, so the two methods
 * must always be changed together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.enum_.PaintType
import com.selvelix.erp.bean.enum_.SpotRepairType
import com.selvelix.erp.bean.enum_.SprayTenantStatus
import com.selvelix.erp.bean.reponse.BranchDto
import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.lib_base.utils.EConfigs

class UserDto(
    var id: Long? = null,
    var name: String? = null,
    var nameHint: String? = null,
    var cellphone: String? = null,
    var qq: String? = null,
    var staffNo: String? = null,
    var education: String? = null,
    var nativePlace: String? = null,
    var identityCard: String? = null,
    var hiringDate: String? = null,
    var contactName: String? = null,
    var contactCellphone: String? = null,
    var comment: String? = null,
    var workingDays: WorkingDaysDto? = null,
    var status: Status? = null,

    var roles: List<RoleDto> = ArrayList(),
    var accessRights: MutableSet<String>? = HashSet(),

    var branch: BranchDto? = null,
    var tenant: CloudTenantDto? = null,
    var ssoUser: SsoDto? = null,
    var sprayTenant: EnosprayTenantDto? = null,
    var workingTeamMembers: List<WorkingTeamMemberDto> = ArrayList(),
    var advisorTeamMembers: List<AdvisorTeamMemberDto> = ArrayList(),
    var favorites: List<String> = ArrayList(),
    var managedWarehouses: List<WarehouseDto> = ArrayList(),
    var managedBranches: List<BranchDto> = ArrayList(),

    var discountLine: String? = null,
    var ssoUserId: String? = null,
    var bonusBalance: String? = null,
    val enocbootUserId: Long? = null
) : Parcelable {

    /**
     * True when at least one third-channel config on the spray tenant reports itself valid. A
     * missing spray tenant, a null config list or an empty one all give false.
     */
    fun isThirdChannel(): Boolean {
        return sprayTenant?.sprayTenantThirdChannelConfigDtos?.any {
            it.isValid()
        } ?: false
    }

    /**
     * True for both NORMAL and SELVELIX spot repair; isSelvelixPointRepair narrows this to SELVELIX alone.
     */
    fun isPointRepair(): Boolean {
        if (sprayTenant?.spotRepairType?.code == SpotRepairType.NORMAL.code) {
            return true
        }
        if (sprayTenant?.spotRepairType?.code == SpotRepairType.SELVELIX.code) {
            return true
        }
        // Reached when there is no spray tenant, no spot repair type, or a type other than the two
        // checked above.
        return false
    }

    fun isSelvelixPointRepair(): Boolean {
        return sprayTenant?.spotRepairType?.code == SpotRepairType.SELVELIX.code
    }

    fun isSprayFlowOpened(): Boolean {
        // Compares the workshop-flow code with the literal "Y", so any other value, or a null one,
        // counts as closed.
        return sprayTenant?.workShopFlow?.code == "Y"
    }

    /**
     * True only for a spray tenant that is not the Selvelix tenant and has the workshop flow set to
     * "Y".
     */
    val isNeedGetMicroUser get() = isSparyTenant() && !isSelvelixTenant() && isSprayFlowOpened()

    /**
     * Matches on the category code of any role, so an empty roles list gives false.
     */
    fun isAdministrator(): Boolean {
        // 管理员
        return roles.any { it.category?.code == ROLECATGORY.ADMINISTRATOR.code }
    }

    fun isTechinician(): Boolean {
        // 师傅
        return roles.any { it.category?.code == ROLECATGORY.WORKER.code }
    }

    fun isSparyTenant(): Boolean {
        // The elvis binds before !=, so this reads as (id ?: 0) != 0. A null spray tenant, a null
        // id and an id of 0 all give false; an id of 12 gives true.
        return sprayTenant?.id ?: 0L != 0L
    }

    fun isValideSprayTenant(): Boolean {
        // Needs a status code that is non-empty and is not DISCARD. A null or empty code gives
        // false even though it is not DISCARD.
        return !sprayTenant?.status?.code.isNullOrEmpty() && sprayTenant?.status?.code != SprayTenantStatus.DISCARD.code
    }

    fun isSelvelixTenant(): Boolean {
        // A missing tenant yields a null id, which is compared with the constant the same way.
        return tenant?.id == EConfigs.SELVELIX_TENANT_ID
    }

    /** The property form of [isSelvelixTenant], for the callers that read it as one. */
    val isSelvelixTenant: Boolean
        /**
         * The getter and the isSelvelixTenant() function would both compile to the same JVM
         * method, so the getter is renamed to avoid the clash.
         */
        @JvmName("isSelvelixTenantProperty") get() = isSelvelixTenant()

    /**
     * An exact, case-sensitive lookup in accessRights; a null set gives false.
     */
    fun isHasLookSprayStatisticsPermission(): Boolean {
        // 查看门店整体数据统计
        return accessRights?.contains("WORK_ORDER_TENANT_QUERY") ?: false
    }

    /**
     * Follows the same rule as the statistics check: a null accessRights set gives false.
     */
    fun isHasLookStatementManagerPermission(): Boolean {
        return accessRights?.contains("STATEMENT_MANAGE") ?: false
    }

    fun getRolesString(): String {
        // Roles without a name are dropped, and the rest are joined with joinToString's default ",
        // ". For example, names "A", null and "B" give "A, B"; no roles give an empty string.
        return roles.filter { it.name != null }.map { it.name }.joinToString()
    }

    fun isHasSelvelixWaterPaintType(): Boolean {
        return sprayTenant?.paintTypes?.any {
            it.paintType?.code == PaintType.SELVELIX_WATER.code
        } ?: false
    }

    fun isHasBasfWaterPaintType(): Boolean {
        // This check accepts three codes: BASF water, PPG water and PPG oil. A tenant whose only
        // paint type is PPG oil returns true.
        val basfs = arrayOf(PaintType.BASF_WATER.code, PaintType.PPG_WATER.code, PaintType.PPG_OIL.code)
        return sprayTenant?.paintTypes?.any { p -> basfs.any { p.paintType?.code == it }
        } ?: false
    }

    fun isHasPepsiWaterPaintType(): Boolean {
        // Matches only the BASLAC_W code.
        return sprayTenant?.paintTypes?.any {
            it.paintType?.code == PaintType.BASLAC_W.code
        } ?: false
    }

    /**
     * Returns the intersection by code of two lists: the standards under the tenant's entry for
     * this paint type, and the tenant-wide standards. Order follows the paint-type list. For
     * example, codes A, B, C against tenant codes B, C, D give B, C. A null paint type, or one
     * with no matching tenant entry, gives an empty list.
     */
    fun availableChargingStandardListByPaintType(paintType: PaintTypeDto?) : List<ChargingStandard>{
        if (paintType == null) return listOf()
        val standards1 = sprayTenant?.paintTypes?.find { it.paintType?.code == paintType.code }?.paintType?.chargingStandards ?: listOf()
        val standards2 = sprayTenant?.chargingStandards ?: listOf()
        return standards1.filter { standards2.any {
            s -> it.code == s.code
        } }
    }

    fun defaultChargingStandard(paintType: PaintTypeDto?): ChargingStandard? {
        if (paintType == null) return null
        // Picks the standard with the lowest level from the intersection. Because sortedBy is
        // stable, ties keep their list order. An empty intersection gives null.
        return availableChargingStandardListByPaintType(paintType).sortedBy { it.level }.firstOrNull()
    }

    fun toEnocloudUserDto(): EnocloudUserDto {
        // Only id and name are copied; every other field of the new object keeps its default.
        val user = EnocloudUserDto()
        user.id = id
        user.name = name
        return user
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is a var, so it is copied into a local val to allow the smart cast to
        // non-null.
        val id = this.id
        if (id == null) {
            // Flag 0 means null. Flag 1 is followed by the value, and createFromParcel reads the
            // flag before deciding whether to read on.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(nameHint)
        parcel.writeString(cellphone)
        parcel.writeString(qq)
        parcel.writeString(staffNo)
        parcel.writeString(education)
        parcel.writeString(nativePlace)
        parcel.writeString(identityCard)
        parcel.writeString(hiringDate)
        parcel.writeString(contactName)
        parcel.writeString(contactCellphone)
        parcel.writeString(comment)
        val workingDays = this.workingDays
        if (workingDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workingDays.writeToParcel(parcel, flags)
        }
        // writeParcelable stores class information with the object; it is read back through
        // readParcelable with UserDto's class loader.
        parcel.writeParcelable(status, flags)

        // The list properties are non-null, so they are written as a count followed by the
        // elements, with no presence flag.
        parcel.writeInt(roles.size)
        for (role in roles) {
            role.writeToParcel(parcel, flags)
        }
        val accessRights = this.accessRights
        if (accessRights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The set's iteration order decides the write order. The reader rebuilds it as a
            // LinkedHashSet, which keeps that order.
            parcel.writeInt(accessRights.size)
            for (right in accessRights) {
                parcel.writeString(right)
            }
        }

        val branch = this.branch
        if (branch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branch.writeToParcel(parcel, flags)
        }
        val tenant = this.tenant
        if (tenant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tenant.writeToParcel(parcel, flags)
        }
        val ssoUser = this.ssoUser
        if (ssoUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ssoUser.writeToParcel(parcel, flags)
        }
        val sprayTenant = this.sprayTenant
        if (sprayTenant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sprayTenant.writeToParcel(parcel, flags)
        }
        parcel.writeInt(workingTeamMembers.size)
        for (member in workingTeamMembers) {
            member.writeToParcel(parcel, flags)
        }
        parcel.writeInt(advisorTeamMembers.size)
        for (member in advisorTeamMembers) {
            member.writeToParcel(parcel, flags)
        }
        // favorites is always a list when written, which is why the reader can assert that
        // createStringArrayList returned non-null.
        parcel.writeStringList(favorites)
        parcel.writeInt(managedWarehouses.size)
        for (warehouse in managedWarehouses) {
            warehouse.writeToParcel(parcel, flags)
        }
        parcel.writeInt(managedBranches.size)
        for (managedBranch in managedBranches) {
            managedBranch.writeToParcel(parcel, flags)
        }

        parcel.writeString(discountLine)
        parcel.writeString(ssoUserId)
        parcel.writeString(bonusBalance)
        // enocbootUserId is the last value written, so it must also stay the last value read in
        // createFromParcel.
        val enocbootUserId = this.enocbootUserId
        if (enocbootUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(enocbootUserId)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side only misaligns every read that follows it.
     */
    class Creator : Parcelable.Creator<UserDto> {
        override fun createFromParcel(source: Parcel): UserDto {
            val id = if (source.readInt() == 0) null else source.readLong()
            val name = source.readString()
            val nameHint = source.readString()
            val cellphone = source.readString()
            val qq = source.readString()
            val staffNo = source.readString()
            val education = source.readString()
            val nativePlace = source.readString()
            val identityCard = source.readString()
            val hiringDate = source.readString()
            val contactName = source.readString()
            val contactCellphone = source.readString()
            val comment = source.readString()
            val workingDays = if (source.readInt() == 0) null else WorkingDaysDto.CREATOR.createFromParcel(source)
            val status = source.readParcelable<Status>(UserDto::class.java.classLoader)

            // The count written ahead of the list sizes the list and sets how many RoleDto records
            // are read.
            val roleCount = source.readInt()
            val roles = ArrayList<RoleDto>(roleCount)
            repeat(roleCount) {
                roles.add(RoleDto.CREATOR.createFromParcel(source))
            }
            val accessRights: MutableSet<String>? = if (source.readInt() == 0) {
                null
            } else {
                val rightCount = source.readInt()
                // readString returns a nullable String, so the set is built with nullable elements
                // and then cast. The cast is unchecked and does not inspect the elements at
                // runtime.
                val rights = LinkedHashSet<String?>(rightCount)
                repeat(rightCount) {
                    rights.add(source.readString())
                }
                @Suppress("UNCHECKED_CAST")
                rights as MutableSet<String>
            }

            val branch = if (source.readInt() == 0) null else BranchDto.CREATOR.createFromParcel(source)
            val tenant = if (source.readInt() == 0) null else CloudTenantDto.CREATOR.createFromParcel(source)
            val ssoUser = if (source.readInt() == 0) null else SsoDto.CREATOR.createFromParcel(source)
            val sprayTenant = if (source.readInt() == 0) null else EnosprayTenantDto.CREATOR.createFromParcel(source)

            val workingTeamMemberCount = source.readInt()
            val workingTeamMembers = ArrayList<WorkingTeamMemberDto>(workingTeamMemberCount)
            repeat(workingTeamMemberCount) {
                workingTeamMembers.add(WorkingTeamMemberDto.CREATOR.createFromParcel(source))
            }
            val advisorTeamMemberCount = source.readInt()
            val advisorTeamMembers = ArrayList<AdvisorTeamMemberDto>(advisorTeamMemberCount)
            repeat(advisorTeamMemberCount) {
                advisorTeamMembers.add(AdvisorTeamMemberDto.CREATOR.createFromParcel(source))
            }
            // Reads the list written by writeStringList; the !! relies on that list never being
            // null.
            val favorites = source.createStringArrayList()!!
            val managedWarehouseCount = source.readInt()
            val managedWarehouses = ArrayList<WarehouseDto>(managedWarehouseCount)
            repeat(managedWarehouseCount) {
                managedWarehouses.add(WarehouseDto.CREATOR.createFromParcel(source))
            }
            val managedBranchCount = source.readInt()
            val managedBranches = ArrayList<BranchDto>(managedBranchCount)
            repeat(managedBranchCount) {
                managedBranches.add(BranchDto.CREATOR.createFromParcel(source))
            }

            val discountLine = source.readString()
            val ssoUserId = source.readString()
            val bonusBalance = source.readString()
            val enocbootUserId = if (source.readInt() == 0) null else source.readLong()

            // The arguments are positional and must follow the constructor's declaration order.
            return UserDto(
                id, name, nameHint, cellphone, qq, staffNo, education, nativePlace, identityCard, hiringDate,
                contactName, contactCellphone, comment, workingDays, status, roles, accessRights, branch, tenant,
                ssoUser, sprayTenant, workingTeamMembers, advisorTeamMembers, favorites, managedWarehouses,
                managedBranches, discountLine, ssoUserId, bonusBalance, enocbootUserId
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<UserDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDto> = Creator()
    }

}
