/*
 * A cloud warehouse with an id and name. The nullable Long id is parcelled with writeValue and the
 * name with writeString, and both are read back in that order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 云端仓库
 */
class EnocloudWarehouseDto(
    var id: Long? = null,
    var name: String? = null
) : Parcelable {
    /**
     * The order must match writeToParcel; readValue returns null for an id that was null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnocloudWarehouseDto> {
        override fun createFromParcel(parcel: Parcel) = EnocloudWarehouseDto(parcel)
        override fun newArray(size: Int): Array<EnocloudWarehouseDto?> = arrayOfNulls(size)
    }
}
