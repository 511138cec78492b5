/*
 * Pairs a type with an amount string and parcels them type first, and createFromParcel reads them
 * back in that same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class MainBusinessDto(
    var type: CommonTypeBean? = null,
    var amount: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBusinessDto> {
        /**
         * The type is read with this class's class loader, and a null type written by
         * writeParcelable comes back as null.
         */
        override fun createFromParcel(source: Parcel) =
            MainBusinessDto(source.readParcelable(MainBusinessDto::class.java.classLoader), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<MainBusinessDto>(size)
    }
}
