/*
 * Parcels one step-detail type as four nullable strings. The Parcel constructor reads them back in
 * the same order writeToParcel writes them: code, message, description, imageUrl.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 切换步骤明细类型
 */
class StepDetailTypeDto(
    var code: String? = null,
    var message: String? = null,
    var description: String? = null,
    var imageUrl: String? = null
) : Parcelable {
    /**
     * readString gives back null where null was written, so a missing field stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StepDetailTypeDto> {
        override fun createFromParcel(parcel: Parcel) = StepDetailTypeDto(parcel)
        override fun newArray(size: Int): Array<StepDetailTypeDto?> = arrayOfNulls(size)
    }
}
