/*
 * Defines a service-maintenance line item that serves both as a collapsible tree node and as an
 * Android Parcelable. Its child nodes come from the attached goods list. Computed properties
 * derive the labour amount, the spray-surface orientation and the cancel-blocking message from the
 * stored fields. Serialization writes fields in a fixed order with 0/1 presence flags before
 * nullable nested objects. The parcel constructor must read them back in exactly that order, so
 * both sides change together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.bean.enum_.CHARGEMTD
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.isNotZero
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.parcelize.parcelableCreator

/**
 * Numeric values such as price, laborHour, count and cost are held as strings and converted to
 * BigDecimal only inside the computed properties.
 */
data class ServiceMaintenanceDto(
    var id: Long? = null,
    var chargingMethod: ChargeMethod? = null,
    var valuationMethod: ValuationMethod? = null,
    var cost: String? = null,
    var outsourcingComment: String? = null,
    var name: String? = null,
    var count: String? = null,
    var laborHour: String? = null,
    var maintenance: MaintenanceDto? = null,
    var price: String? = null,
    var discountRate: String? = null,
    var progress: CommonTypeBean? = null,
    var inflatedFlag: CommonTypeWithValueBean? = CommonTypeWithValueBean(
        "N"
    ),//需要涨版，默认N
    var print: CommonTypeWithValueBean? = null,
    var workingTeam: WorkingTeamDto? = null,
    var assignees: MutableList<ServiceMaintenanceAssigneeDto> = mutableListOf(),
    var maintenanceGoods: MutableList<ServiceGoodsDto>? = mutableListOf(),
    var reworks: MutableList<ServiceMaintenanceInternalReworkDto>? = mutableListOf(),
    var workingTeamBonusType: CommonTypeBean? = null,
    var workingTeamBonusValue: String? = null,
    var warrantied: CommonTypeWithValueBean? = null,
    var assigneesStr: String? = null,
    var amount: String? = null,
    var amountBeforeDiscount: String? = null,
    var isChecked: Boolean = false,
    var imgUrl: String? = null,
    var vehicle: LookupDto? = null,
    var surfaceType: LookupDto? = null,
    var dataType: LookupDto? = null,
    var surfaceModifying: LookupDto? = null,
) : BaseExpandNode(), Parcelable {

    init {
        // Nodes start collapsed, so their goods children stay hidden until the adapter expands
        // them.
        isExpanded = false
    }

    /**
     * Builds a fresh list on every access. Adding to or removing from the returned list does not
     * change maintenanceGoods, and a null or empty goods list yields an empty child list.
     */
    override val childNode: MutableList<BaseNode>
        get() {
            val list = mutableListOf<BaseNode>()
            if (!maintenanceGoods.isNullOrEmpty()) {
                list.addAll(maintenanceGoods!!)
            }
            return list
        }

    /**
     * Takes the second-to-last "_"-separated segment of spraySurface, so "A_B_C" splits into 3
     * parts and gives index 1, "B". A value with no "_" gives index -1 and so null, and a null
     * spraySurface short-circuits the chain to null before the index is computed.
     */
    val spraySurfaceOrientation: String?
        get() = this.maintenance?.spraySurface?.split("_")?.getOrNull(this.maintenance?.spraySurface?.split("_")!!.size - 2)

    /**
     * Multiplies price by laborHour and rounds half-up to two places, for example "12.5" times "3"
     * gives 37.50.
     */
    val amount_2: BigDecimal
        get() = (string2Bigdecimal(price) * string2Bigdecimal(laborHour)).setScale(
            2,
            RoundingMode.HALF_UP
        )

    /**
     * Same product as amount_2, but rounded through toDecimal2 and returned as a plain string
     * without exponent notation.
     */
    val totalAmount
        get() = (string2Bigdecimal(price) * string2Bigdecimal(laborHour)).toDecimal2().toPlainString()


    /**
     * True when any attached goods entry has a count that passes isNotZero; a null goods list
     * counts as false.
     */
    val isAssociatedGoods
        get() = maintenanceGoods?.any { isNotZero(it.count) } ?: false

    /**
     * Reads fields in the same order writeToParcel writes them. A leading int of 0 means the
     * nested object or list was null, and any other value means its data follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else ChargeMethod.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ValuationMethod>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else MaintenanceDto.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else WorkingTeamDto.CREATOR.createFromParcel(parcel) },
        mutableListOf<ServiceMaintenanceAssigneeDto>().apply {
            // Assignees are written with no presence flag because the list is non-null, so the
            // first int here is already the element count.
            val size = parcel.readInt()
            for (i in 0..<size) {
                add(ServiceMaintenanceAssigneeDto.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
            .let {
                // For goods and reworks, a presence flag precedes the size, which lets a null list
                // survive the round trip as null rather than as an empty list.
                if (it == 0) null else mutableListOf<ServiceGoodsDto>().apply {
                    val size = parcel.readInt()
                    for (i in 0..<size) {
                        add(ServiceGoodsDto.CREATOR.createFromParcel(parcel))
                    }
                }
            },
        parcel.readInt().let {
            if (it == 0) null else mutableListOf<ServiceMaintenanceInternalReworkDto>().apply {
                val size = parcel.readInt()
                for (i in 0..<size) {
                    add(ServiceMaintenanceInternalReworkDto.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
        parcel.readParcelable(ServiceMaintenanceDto::class.java.classLoader),
    ) {
        isExpanded = false
    }

    /**
     * Saved items (non-null, non-zero id) match by id alone. Unsaved items match by name, plus
     * maintenance id when a maintenance is attached. A null temp matches a saved item only if
     * temp?.id is null, which it can't be here, so it gives false.
     */
    fun isEqualServiceMaintenance(temp: ServiceMaintenanceDto?): Boolean {
        if (this.id == null || this.id == 0L) {
            if (this.maintenance == null) {
                return this.name == temp?.name
            } else {
                return this.maintenance?.id == temp?.maintenance?.id && this.name == temp?.name
            }
        } else {
            return this.id == temp?.id
        }
    }

    /**
     * True when the surface type code matches either of the two spot-repair codes from
     * SurfaceNewType.
     */
    val isPointRepair
        get() = this.surfaceType?.code == SurfaceNewType.SPOT_REPAIR.code || this.surfaceType?.code == SurfaceNewType.SELVELIX_SPOT_REPAIR.code

    /**
     * An item counts as spray work whenever its maintenance carries a non-empty spraySurface.
     */
    val isSprayMaintence
        get() = this.maintenance?.spraySurface.isNullOrEmpty().not()

    /**
     * Surface-modifying approval is read as passed only when its code is exactly "A".
     */
    private val isPassSurfaceModifying
        get() = this.surfaceModifying?.code == "A"


    /**
     * Returns no message for unsaved items, non-spray items or items charged by the RWK method.
     * Otherwise it returns the goods message when goods with counts are linked. Failing that, it
     * returns the approval message when the surface-modifying code isn't "A", and null when that
     * approval has passed.
     */
    val deleteAlertString
        get() = if (id.isNullOrZero() || !isSprayMaintence || this.chargingMethod?.code == CHARGEMTD.RWK.code) null else if (isAssociatedGoods) "此项目添加的配件已出库，不可取消！" else if (!isPassSurfaceModifying) "请先在电脑端填写减钣面申请单，并等待示例公司业务员审核通过！" else null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable nested objects are preceded by a 0/1 flag that the constructor reads to decide
        // whether to call the matching CREATOR.
        parcel.writeInt(if (id == null) 0 else 1)
        if (id != null) parcel.writeLong(id!!)
        parcel.writeInt(if (chargingMethod == null) 0 else 1)
        if (chargingMethod != null) chargingMethod!!.writeToParcel(
            parcel, flags
        )
        parcel.writeInt(if (valuationMethod == null) 0 else 1)
        if (valuationMethod != null) valuationMethod!!.writeToParcel(
            parcel, flags
        )
        parcel.writeString(cost)
        parcel.writeString(outsourcingComment)
        parcel.writeString(name)
        parcel.writeString(count)
        parcel.writeString(laborHour)
        parcel.writeInt(if (maintenance == null) 0 else 1)
        if (maintenance != null) maintenance!!.writeToParcel(
            parcel, flags
        )
        parcel.writeString(price)
        parcel.writeString(discountRate)
        parcel.writeParcelable(progress, flags)
        parcel.writeParcelable(inflatedFlag, flags)
        parcel.writeParcelable(print, flags)
        parcel.writeInt(if (workingTeam == null) 0 else 1)
        if (workingTeam != null) workingTeam!!.writeToParcel(parcel, flags)
        // The size is written first so the reader knows how many assignee records to consume.
        parcel.writeInt(assignees.size)
        for (i in assignees) i.writeToParcel(parcel, flags)
        // Writes 0 for a null goods list, or 1 followed by its size and then each item.
        parcel.writeInt(if (maintenanceGoods == null) 0 else 1)
        if (maintenanceGoods != null) {
            parcel.writeInt(maintenanceGoods!!.size);
            for (i in maintenanceGoods!!) i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (reworks == null) 0 else 1)
        if (reworks != null) {
            parcel.writeInt(reworks!!.size);
            for (i in reworks!!) i.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(workingTeamBonusType, flags)
        parcel.writeString(workingTeamBonusValue)
        parcel.writeParcelable(warrantied, flags)
        parcel.writeString(assigneesStr)
        parcel.writeString(amount)
        parcel.writeString(amountBeforeDiscount)
        // The Boolean is stored as 1 or 0 and read back as "not equal to 0".
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(imgUrl)
        parcel.writeParcelable(vehicle, flags)
        parcel.writeParcelable(surfaceType, flags)
        parcel.writeParcelable(dataType, flags)
        parcel.writeParcelable(surfaceModifying, flags)
    }

    /**
     * The companion doubles as the CREATOR that Parcelable requires, and it delegates to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ServiceMaintenanceDto> {
        override fun createFromParcel(parcel: Parcel): ServiceMaintenanceDto {
            return ServiceMaintenanceDto(parcel)
        }

        override fun newArray(size: Int): Array<ServiceMaintenanceDto?> {
            return arrayOfNulls(size)
        }
    }

}
