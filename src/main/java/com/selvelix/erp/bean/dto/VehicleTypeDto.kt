/*
 * Parcelable vehicle type record written and read by hand, so writeToParcel and the Parcel
 * constructor must handle the six fields in exactly the same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.reponse.AdjustingMethod

class VehicleTypeDto() : Parcelable {
    var id: Long? = null
    var name: String? = null
    var adjustingMethod: AdjustingMethod? = null
    var adjustingValue: Double = 0.0
    var comment: String? = null
    var cited: Boolean = false

    constructor(parcel: Parcel) : this() {
        // readValue matches writeValue, so a null id survives the round trip, and the safe cast
        // leaves id null for any non-Long value.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        adjustingMethod = parcel.readParcelable<AdjustingMethod>(AdjustingMethod::class.java.classLoader)
        adjustingValue = parcel.readDouble()
        comment = parcel.readString()
        // cited travels as one byte, 1 for true and 0 for false.
        cited = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeParcelable(adjustingMethod, flags)
        parcel.writeDouble(adjustingValue)
        parcel.writeString(comment)
        parcel.writeByte(if (cited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static field it looks up
     * when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<VehicleTypeDto> {
        override fun createFromParcel(parcel: Parcel): VehicleTypeDto {
            return VehicleTypeDto(parcel)
        }

        override fun newArray(size: Int): Array<VehicleTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
