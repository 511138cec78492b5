/*
 * A cloud user with an id, name and cellphone, parcelled by hand. writeValue carries the nullable
 * Long id, and the two strings follow in the order the Parcel constructor reads them.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 云端用户
 */
class EnocloudUserDto(
    var id: Long? = null,
    var name: String? = null,
    var cellphone: String? = null
) : Parcelable {
    /**
     * id, name, then cellphone, the same order writeToParcel writes them; swapping the two string
     * reads would exchange name and cellphone.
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

    companion object CREATOR : Parcelable.Creator<EnocloudUserDto> {
        override fun createFromParcel(parcel: Parcel) = EnocloudUserDto(parcel)
        override fun newArray(size: Int): Array<EnocloudUserDto?> = arrayOfNulls(size)
    }
}
