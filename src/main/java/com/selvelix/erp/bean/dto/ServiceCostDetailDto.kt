/*
 * Holds one cost breakdown entry: a type plus labour, material, other, discount and total amounts
 * kept as strings, passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel share one fixed field order, which has to stay in step in both methods.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class ServiceCostDetailDto(
    // 费用类型
    var type:CommonTypeBean? = null,

    // 工时费
    var maintenanceAmount:String? = null,
    // 材料费
    var goodsAmount:String? = null,
    // 其它费用
    var otherAmount:String? = null,
    // 优惠金额
    var discountAmount:String? = null,
    // 合计
    var totalAmount:String? = null
) : Parcelable {

    /**
     * Writes the type first, then the five amounts in constructor order; createFromParcel reads in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
        parcel.writeString(maintenanceAmount)
        parcel.writeString(goodsAmount)
        parcel.writeString(otherAmount)
        parcel.writeString(discountAmount)
        parcel.writeString(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCostDetailDto> {
        override fun createFromParcel(parcel: Parcel): ServiceCostDetailDto {
            // Each read fills the next constructor parameter, so a mismatch with the write order
            // would shift the amounts into the wrong fields.
            return ServiceCostDetailDto(
                parcel.readParcelable(ServiceCostDetailDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ServiceCostDetailDto?> {
            return arrayOfNulls(size)
        }
    }
}
