/*
 * Extends the shared type bean with a discount type and a discount method, and makes the whole
 * object parcelable. Writing hands the inherited part to the base class and then appends the two
 * extra fields. Reading decodes a temporary base object from the same parcel, then builds this
 * class and copies the base values onto it.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class MallCouponTypeDto(
    var discountType: CommonTypeBean? = null,
    var discountMethod: CommonTypeBean? = null
) : CommonTypeBean(), Parcelable {

    /**
     * The fields inherited from CommonTypeBean are written first, then the two declared here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(discountType, flags)
        parcel.writeParcelable(discountMethod, flags)
    }

    companion object CREATOR : Parcelable.Creator<MallCouponTypeDto> {
        override fun createFromParcel(parcel: Parcel): MallCouponTypeDto {
            // Read order must mirror writeToParcel: the inherited fields, then discountType and
            // discountMethod.
            val base = CommonTypeBean.CREATOR.createFromParcel(parcel)
            return MallCouponTypeDto(
                parcel.readParcelable(MallCouponTypeDto::class.java.classLoader),
                parcel.readParcelable(MallCouponTypeDto::class.java.classLoader)
            ).apply {
                // Only these six inherited properties are copied from base; anything else it
                // decoded is not carried over.
                code = base.code
                message = base.message
                name = base.name
                codeTypeId = base.codeTypeId
                description = base.description
                type = base.type
            }
        }

        override fun newArray(size: Int): Array<MallCouponTypeDto?> {
            return arrayOfNulls(size)
        }
    }

}
