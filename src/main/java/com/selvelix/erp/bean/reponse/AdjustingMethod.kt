/*
 * Adjusting-method record of four nullable strings, made Parcelable so it can be passed between
 * Android components. The secondary constructor reads the fields back in the same order that
 * writeToParcel writes them. CREATOR rebuilds instances from a parcel.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

/**
 * 调整方式数据
 */
data class AdjustingMethod(
    val code: String?,
    val description: String?,
    val message: String?,
    val type: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the read order of the Parcel constructor; swapping any two writes
     * would put values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdjustingMethod> {
        override fun createFromParcel(parcel: Parcel): AdjustingMethod {
            return AdjustingMethod(parcel)
        }

        override fun newArray(size: Int): Array<AdjustingMethod?> {
            return arrayOfNulls(size)
        }
    }
}
