/*
 * Carries a gearbox type's code, description, message and type strings, and implements Parcelable
 * so it can be sent through Android Parcels. The Parcel constructor reads the four strings back in
 * the order writeToParcel writes them.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class GearboxType(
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
    ) {
    }

    /**
     * Keep this order matched to the Parcel constructor, because Parcel fields are read by
     * position and not by name.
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

    companion object CREATOR : Parcelable.Creator<GearboxType> {
        override fun createFromParcel(parcel: Parcel): GearboxType {
            return GearboxType(parcel)
        }

        override fun newArray(size: Int): Array<GearboxType?> {
            return arrayOfNulls(size)
        }
    }
}
