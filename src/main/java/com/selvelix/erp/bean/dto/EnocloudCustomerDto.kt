/*
 * A counterpart unit from the cloud, with an id and name. The id goes through writeValue so a null
 * Long survives the parcel, and the name goes through writeString.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 云端往来单位（供应商/客户）
 */
class EnocloudCustomerDto(
    var id: Long? = null,
    var name: String? = null
) : Parcelable {
    /**
     * The reads must keep writeToParcel's order: the id first, then the name.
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

    companion object CREATOR : Parcelable.Creator<EnocloudCustomerDto> {
        override fun createFromParcel(parcel: Parcel) = EnocloudCustomerDto(parcel)
        override fun newArray(size: Int): Array<EnocloudCustomerDto?> = arrayOfNulls(size)
    }
}
