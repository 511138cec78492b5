package com.selvelix.lib_base.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A coded value as the server sends it: a code (e.g. "Y", "PD") and its display message, with the
 * code type it belongs to.
 */
open class CommonTypeBean(
    var code: String? = null,
    var message: String? = null,
    var name: String? = null,
    var codeTypeId: String? = null,
    var description: String? = null,
    var type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(name)
        parcel.writeString(codeTypeId)
        parcel.writeString(description)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonTypeBean> = object : Parcelable.Creator<CommonTypeBean> {
            override fun createFromParcel(parcel: Parcel): CommonTypeBean = CommonTypeBean(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<CommonTypeBean?> = arrayOfNulls(size)
        }
    }
}
