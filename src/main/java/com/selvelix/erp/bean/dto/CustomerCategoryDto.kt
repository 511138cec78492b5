/*
 * A customer category with an id and name, parcelled by hand: writeValue for the nullable Long id
 * and writeString for the name.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 客户分类
 */
class CustomerCategoryDto(
    var id: Long? = null,
    var name: String? = null
) : Parcelable {
    /**
     * The reads follow writeToParcel's order; readValue gives back null when the id was written as
     * null.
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

    companion object CREATOR : Parcelable.Creator<CustomerCategoryDto> {
        override fun createFromParcel(parcel: Parcel) = CustomerCategoryDto(parcel)
        override fun newArray(size: Int): Array<CustomerCategoryDto?> = arrayOfNulls(size)
    }
}
