package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class MallCouponTypeDto(
    var discountType: CommonTypeBean? = null,
    var discountMethod: CommonTypeBean? = null
) : CommonTypeBean(), Parcelable {

    /**
     * Only the two fields declared here are written. Anything inherited from CommonTypeBean
     * returns at its defaults after reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(discountType, flags)
        parcel.writeParcelable(discountMethod, flags)
    }

    companion object CREATOR : Parcelable.Creator<MallCouponTypeDto> {
        override fun createFromParcel(parcel: Parcel): MallCouponTypeDto {
            // Read order must mirror writeToParcel, discountType first and then discountMethod.
            return MallCouponTypeDto(
                parcel.readParcelable(MallCouponTypeDto::class.java.classLoader),
                parcel.readParcelable(MallCouponTypeDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MallCouponTypeDto?> {
            return arrayOfNulls(size)
        }
    }

}
