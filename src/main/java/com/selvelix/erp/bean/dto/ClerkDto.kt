/*
 * Holds an introducer's id, name and cellphone and parcels them by hand. writeToParcel writes the
 * nullable Long id with writeValue and then the two strings. The Parcel constructor reads them
 * back in the same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 介绍人
 */
class ClerkDto(
    var id: Long? = null,
    var name: String? = null,
    var cellphone: String? = null
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order; readValue gives back null for an id written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(cellphone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClerkDto> {
        override fun createFromParcel(parcel: Parcel) = ClerkDto(parcel)
        override fun newArray(size: Int): Array<ClerkDto?> = arrayOfNulls(size)
    }
}
