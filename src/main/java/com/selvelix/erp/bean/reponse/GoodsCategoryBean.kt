/*
 * Nullable id-and-name pair made Parcelable; CREATOR rebuilds each instance through the secondary
 * constructor that reads from a Parcel.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class GoodsCategoryBean(
    val id: String?,
    val name: String?
) : Parcelable {
    /**
     * Reads id then name to match writeToParcel; changing either side alone restores swapped or
     * shifted fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsCategoryBean> {
        override fun createFromParcel(parcel: Parcel): GoodsCategoryBean {
            return GoodsCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
