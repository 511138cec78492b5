/*
 * Holds one tenant's spray paint type settings: prices, selected policy options, charging
 * standards and paint type. It implements Parcelable by hand so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * and with the same encoding. The MultiChooseItemType flags live on the instance for selection
 * lists and are not written to the parcel.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.view.MultiChooseItemType
import com.selvelix.lib_base.dto.CommonTypeBean
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor property is optional. chargingStandards defaults to an empty list rather than
 * null, so the parcel code can always read its size.
 */
class SprayTenantPaintTypeDto(
        // A级返点价格
        val asettlementPrice: String? = null,
        var bonusPolicy: CommonTypeBean? = null,
        // B级返点价格
        val bsettlementPrice: String? = null,
        // 百事结算用的C级返点价格
        val csettlementPrice: String? = null,
        var id: Long? = null,
        // 团队销售面积
        val teamCheckSurface: String? = null,
        // 企业单边成本
        var businessPolicyCostChecked: CommonTypeBean? = null,
        // 企业质保
        var businessPolicyWarrantyChecked: CommonTypeBean? = null,
        var chargingStandards: List<CommonTypeBean> = mutableListOf(),
        var checkSurfaceCount: String? = null,
        // 质保未达标价格
        var failToStandardPrice: String? = null,
        var paintType: PaintTypeDto? = null,
        var performanceSendPolicy: CommonTypeBean? = null,
        // 匹配工程质保
        var performanceWarrantyChecked: CommonTypeBean? = null,
        var promissorySendPolicy: CommonTypeBean? = null,
        var warrantyCheckedUpProportion: String? = null,
        var settlementPolicy: CommonTypeBean? = null,
        var businessAbilityChecked: CommonTypeBean? = null,
        var paintTypeString: String? = null) : Parcelable, MultiChooseItemType {
    /**
     * These two flags are declared in the body, not the constructor, so writeToParcel skips them.
     * An instance rebuilt by CREATOR starts with both set to false, whatever the original held.
     */
    override var isChecked: Boolean = false
    override var disable: Boolean = false

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or moving a
     * field on only one side shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(asettlementPrice)
        parcel.writeParcelable(bonusPolicy, flags)
        parcel.writeString(bsettlementPrice)
        parcel.writeString(csettlementPrice)
        // A nullable Long has no direct parcel write, so a presence flag goes first. For example,
        // id = 42 writes 1 then 42L, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(teamCheckSurface)
        parcel.writeParcelable(businessPolicyCostChecked, flags)
        parcel.writeParcelable(businessPolicyWarrantyChecked, flags)
        // The list is written as a count followed by each element. An empty list writes just 0 and
        // no elements.
        val list = chargingStandards
        parcel.writeInt(list.size)
        list.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(checkSurfaceCount)
        parcel.writeString(failToStandardPrice)
        // The local copy lets the mutable property be smart-cast. PaintTypeDto is written inline
        // through its own writeToParcel after a 0/1 flag, not with writeParcelable, so the reader
        // must call PaintTypeDto's creator directly.
        val paintType = paintType
        if (paintType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paintType.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(performanceSendPolicy, flags)
        parcel.writeParcelable(performanceWarrantyChecked, flags)
        parcel.writeParcelable(promissorySendPolicy, flags)
        parcel.writeString(warrantyCheckedUpProportion)
        parcel.writeParcelable(this.settlementPolicy, flags)
        parcel.writeParcelable(this.businessAbilityChecked, flags)
        parcel.writeString(paintTypeString)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SprayTenantPaintTypeDto> {
        override fun createFromParcel(parcel: Parcel): SprayTenantPaintTypeDto {
            val asettlementPrice = parcel.readString()
            // This DTO's class loader resolves the CommonTypeBean class. A null that
            // writeParcelable wrote comes back as null.
            val bonusPolicy = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val bsettlementPrice = parcel.readString()
            val csettlementPrice = parcel.readString()
            val id = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val teamCheckSurface = parcel.readString()
            val businessPolicyCostChecked = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val businessPolicyWarrantyChecked = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            // The stored count sizes the list exactly. The !! relies on the list's non-null
            // element type, so a null read here throws a NullPointerException.
            val size = parcel.readInt()
            val list = ArrayList<CommonTypeBean>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<CommonTypeBean>(SprayTenantPaintTypeDto::class.java.classLoader)!!)
            }
            val checkSurfaceCount = parcel.readString()
            val failToStandardPrice = parcel.readString()
            // Mirrors the inline write: a flag of 0 means null, and otherwise the PaintTypeDto is
            // read in place by its generated creator.
            val paintType = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<PaintTypeDto>().createFromParcel(parcel)
            }
            val performanceSendPolicy = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val performanceWarrantyChecked = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val promissorySendPolicy = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val warrantyCheckedUpProportion = parcel.readString()
            val settlementPolicy = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val businessAbilityChecked = parcel.readParcelable<CommonTypeBean?>(SprayTenantPaintTypeDto::class.java.classLoader)
            val paintTypeString = parcel.readString()
            // The arguments are positional in constructor order, and the rebuilt list goes into
            // chargingStandards.
            return SprayTenantPaintTypeDto(
                    asettlementPrice,
                    bonusPolicy,
                    bsettlementPrice,
                    csettlementPrice,
                    id,
                    teamCheckSurface,
                    businessPolicyCostChecked,
                    businessPolicyWarrantyChecked,
                    list,
                    checkSurfaceCount,
                    failToStandardPrice,
                    paintType,
                    performanceSendPolicy,
                    performanceWarrantyChecked,
                    promissorySendPolicy,
                    warrantyCheckedUpProportion,
                    settlementPolicy,
                    businessAbilityChecked,
                    paintTypeString)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SprayTenantPaintTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
