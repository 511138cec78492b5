/*
 * Carries a part specification's id, name and code, and makes it Parcelable by hand. writeToParcel
 * and the Parcel constructor must handle the three fields in the same order.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

/**
 * 配件规格
 */
data class Specification(
    val id: Long? = null,
    val name: String? = null,
    val code: String? = null
) : Parcelable {
    /**
     * Reads the fields back in writeToParcel's order. readValue restores id as a nullable Long, so
     * a missing id stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a null id as null rather than failing, matching the readValue above.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Specification> {
        override fun createFromParcel(parcel: Parcel) = Specification(parcel)
        override fun newArray(size: Int): Array<Specification?> = arrayOfNulls(size)
    }
}
