/*
 * Holds a spray tenant's settings, including paint types, charging standards, status lookups, a
 * supervisor and third-channel configs, and moves them through an Android Parcel. writeToParcel
 * emits the fields in constructor order and createFromParcel reads them back in that same order,
 * so any added, removed or reordered field must be changed on both sides together. Nullable nested
 * objects use a 0/1 presence flag and collections use a leading element count. The typed lookup
 * fields go through writeParcelable and readParcelable, which store the class name so the object
 * can be rebuilt.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.lib_base.dto.CommonTypeBean

class EnosprayTenantDto(
    var id: Long? = null,
    var tenantId: String? = null,
    var paintTypes: MutableSet<SprayTenantPaintTypeDto> = hashSetOf(),
    var chargingStandard: ChargingStandard? = null,
    val chargingStandards: MutableList<ChargingStandard> = mutableListOf(),
    var shortName: String? = null,
    var status: CommonTypeBean? = null,
    var newSurface: CommonTypeBean? = null,
    var importDate: String? = null,
    var salesman: String? = null,
    var signedBy: String? = null,
    var executedBy: String? = null,
    var supervisor: EnocloudUserDto? = null,
    var erpConversionIntentionComment: String? = null,
    var serviceErp: String? = null,
    var createWorkOrderManually: CommonTypeBean? = null,
    var preventManualUpdate: CommonTypeBean? = null,
    var spotRepairType: LookupDto? = null,
    var carCover: LookupDto? = null,
    val workShopFlow: LookupDto? = null,
    val sprayTenantThirdChannelConfigDtos: MutableList<SprayTenantThirdChannelConfigDto> = mutableListOf()
) : Parcelable {
    /**
     * A tenant whose id is 42 writes 1 then 42, while a null id writes only 0, one int shorter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == id) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        parcel.writeString(tenantId)

        // The count comes first so the reader knows how many entries follow: two paint types write
        // 2 and then each entry, and an empty set writes just 0.
        parcel.writeInt(paintTypes.size)
        paintTypes.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (null == chargingStandard) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargingStandard!!.writeToParcel(parcel, flags)
        }
        // Unlike chargingStandard, these entries carry no presence flag, because the list's
        // element type is non-null.
        parcel.writeInt(chargingStandards.size)
        chargingStandards.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(shortName)
        // writeParcelable handles null itself, so these fields need no extra flag; the matching
        // reads must pass a class loader that can find their classes.
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(newSurface, flags)
        parcel.writeString(importDate)
        parcel.writeString(salesman)
        parcel.writeString(signedBy)
        parcel.writeString(executedBy)
        if (null == supervisor) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            supervisor!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(erpConversionIntentionComment)
        parcel.writeString(serviceErp)
        parcel.writeParcelable(createWorkOrderManually, flags)
        parcel.writeParcelable(preventManualUpdate, flags)
        parcel.writeParcelable(spotRepairType, flags)
        parcel.writeParcelable(carCover, flags)
        parcel.writeParcelable(workShopFlow, flags)
        parcel.writeInt(sprayTenantThirdChannelConfigDtos.size)
        sprayTenantThirdChannelConfigDtos.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnosprayTenantDto> {
        override fun createFromParcel(parcel: Parcel): EnosprayTenantDto {
            // Each argument is one read, evaluated left to right and bound positionally, so the
            // reads must stay aligned with writeToParcel and with the constructor's parameter
            // order. A flag of 0 yields null and any other value reads the object. The
            // readParcelable calls use this class's loader to rebuild the classes recorded by
            // writeParcelable, and return null where null was written.
            val enosprayTenantDto = EnosprayTenantDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.run {
                    // The count written earlier drives the loop; with 0 the body never runs and an
                    // empty set is returned. Entries go into a new mutableSetOf rather than the
                    // hashSetOf default.
                    val size = parcel.readInt()
                    val set = mutableSetOf<SprayTenantPaintTypeDto>()
                    (0 until size).forEach { _ ->
                        set.add(SprayTenantPaintTypeDto.createFromParcel(parcel))
                    }
                    set
                },
                if (parcel.readInt() == 0) null else ChargingStandard.createFromParcel(parcel),
                parcel.run {
                    // Reads the chargingStandards count, which follows the chargingStandard flag
                    // and object, so a mismatch in either shifts every later read.
                    val dtos = parcel.readInt()
                    val mutableListOf = mutableListOf<ChargingStandard>()
                    (0 until dtos).forEach { _ ->
                        mutableListOf.add(ChargingStandard.createFromParcel(parcel))
                    }
                    mutableListOf
                },
                parcel.readString(),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EnocloudUserDto.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.readParcelable(EnosprayTenantDto::class.java.classLoader),
                parcel.run {
                    // The final collection: the count and then that many configs, consuming the
                    // last data writeToParcel emitted.
                    val readInt = parcel.readInt()
                    val mutableListOf = mutableListOf<SprayTenantThirdChannelConfigDto>()
                    (0 until readInt).forEach { _ ->
                        mutableListOf.add(SprayTenantThirdChannelConfigDto.createFromParcel(parcel))
                    }
                    mutableListOf
                }
            )
            return enosprayTenantDto
        }

        override fun newArray(size: Int): Array<EnosprayTenantDto?> {
            return arrayOfNulls(size)
        }
    }
}
