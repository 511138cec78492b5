/*
 * Holds a typed code entry with four optional strings and passes it between Android components as
 * a Parcelable.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class CustomTypeBean(
        val code: String? = null,
        val description: String? = null,
        val message: String? = null,
        val type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is code, description, message, type, and createFromParcel reads
        // positionally, so both sides must change together.
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomTypeBean> {
        override fun createFromParcel(parcel: Parcel): CustomTypeBean {
            return CustomTypeBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Supplies a typed array filled with nulls for the framework when it unpacks arrays of
         * this bean.
         */
        override fun newArray(size: Int): Array<CustomTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
