/*
 * Parcelable holder for four optional strings, code, description, message and type, written and
 * read in that fixed order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class FlagStatus(
    val code: String?=null,
    val description: String?=null,
    val message: String?=null,
    val type: String?=null
): Parcelable{

    companion object CREATOR : Parcelable.Creator<FlagStatus> {
        override fun createFromParcel(parcel: Parcel): FlagStatus {
            return FlagStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlagStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel; a null string passes through writeString and reads
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(type)
    }


}
