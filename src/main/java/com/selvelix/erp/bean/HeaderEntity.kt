/*
 * Carries a date-time string and an optional image type through a Parcel. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.selvelix.erp.bean

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.lib_base.dto.CommonTypeBean

class HeaderEntity(
    var dateTimeString: String? = "",
    var imageType: CommonTypeBean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTimeString)
        parcel.writeParcelable(imageType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderEntity> {
        /**
         * Reads in the order written: the string first, then the CommonTypeBean through this
         * class's loader. Reordering either side breaks the read.
         */
        override fun createFromParcel(parcel: Parcel): HeaderEntity {
            return HeaderEntity(
                parcel.readString(),
                parcel.readParcelable<CommonTypeBean>(HeaderEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HeaderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
