/*
 * Holds a tenant's string id, name and short name and writes all three with writeString. The
 * Parcel constructor reads them back in id, name, shortName order, and the CREATOR companion is
 * what Android uses to rebuild the object.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 云端租户（门店）
 */
class CloudTenantDto(
    var id: String? = null,
    var name: String? = null,
    var shortName: String? = null
) : Parcelable {
    /**
     * The order must match writeToParcel; all three are strings, so swapping two reads would swap
     * name and shortName without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CloudTenantDto> {
        override fun createFromParcel(parcel: Parcel) = CloudTenantDto(parcel)
        override fun newArray(size: Int): Array<CloudTenantDto?> = arrayOfNulls(size)
    }
}
