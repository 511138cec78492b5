/*
 * Carries no data but still writes a single int, 1, to the parcel. createFromParcel reads and
 * discards one int, so the parcel position stays aligned wherever this object is written inside
 * another parcel.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class SprayLabCarDto : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SprayLabCarDto> = object : Parcelable.Creator<SprayLabCarDto> {
            override fun createFromParcel(parcel: Parcel): SprayLabCarDto {
                parcel.readInt()
                return SprayLabCarDto()
            }

            override fun newArray(size: Int): Array<SprayLabCarDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
