/*
 * Carries a coupon count string and an optional nested coupon type across Android Parcel
 * boundaries. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, and the CREATOR companion is what the platform calls to rebuild instances and arrays.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class AvailableMallCouponInstanceCountDto(
    var count: String? = "",
    var mallCouponType: MallCouponTypeDto? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks an absent coupon type
        if (parcel.readInt() == 0) null else MallCouponTypeDto.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        // Copying the mutable property into a local lets the null check smart-cast it, since the
        // property itself could change between check and use.
        val mallCouponType = this.mallCouponType
        if (mallCouponType == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 makes the reading constructor hand the rest of the parcel to the coupon
            // type's own CREATOR.
            parcel.writeInt(1)
            mallCouponType.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableMallCouponInstanceCountDto> {
        override fun createFromParcel(parcel: Parcel): AvailableMallCouponInstanceCountDto {
            return AvailableMallCouponInstanceCountDto(parcel)
        }

        override fun newArray(size: Int): Array<AvailableMallCouponInstanceCountDto?> {
            return arrayOfNulls(size)
        }
    }
}
