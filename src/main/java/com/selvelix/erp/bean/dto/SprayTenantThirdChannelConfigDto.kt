/*
 * Pairs a third channel with spray and spot lookups and moves them through a Parcel. All three
 * values are nullable and are written and read in the same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Work with 3rd channel
 * */
data class SprayTenantThirdChannelConfigDto(
    val thirdChannel: LookupDto?,
    val spray: LookupDto?,
    val spot: LookupDto?
) : Parcelable {
    /**
     * Valid when spray or spot is A
     */
    fun isValid(): Boolean {
        // A null spray or spot counts as not "A", so the result is false when both are null.
        return (spray?.code == "A" || spot?.code == "A")
    }

    /**
     * Order must match writeToParcel: thirdChannel, spray, spot; a field swap here would silently
     * exchange values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(SprayTenantThirdChannelConfigDto::class.java.classLoader),
            parcel.readParcelable(SprayTenantThirdChannelConfigDto::class.java.classLoader),
            parcel.readParcelable(SprayTenantThirdChannelConfigDto::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(thirdChannel, flags)
        parcel.writeParcelable(spray, flags)
        parcel.writeParcelable(spot, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprayTenantThirdChannelConfigDto> {
        override fun createFromParcel(parcel: Parcel): SprayTenantThirdChannelConfigDto {
            return SprayTenantThirdChannelConfigDto(parcel)
        }

        override fun newArray(size: Int): Array<SprayTenantThirdChannelConfigDto?> {
            return arrayOfNulls(size)
        }
    }
}
