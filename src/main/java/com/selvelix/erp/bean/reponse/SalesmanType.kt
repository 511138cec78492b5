/*
 * Holds a salesman type, a required code plus optional description, message and type, and makes it
 * a Parcelable. The secondary constructor reads the four strings in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class SalesmanType(
        val code: String,
        val description: String? = null,
        val message: String? = null,
        val type: String? = null): Parcelable {

        /**
         * The read order must match writeToParcel exactly, and the !! throws if the first string
         * read is null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(code)
                parcel.writeString(description)
                parcel.writeString(message)
                parcel.writeString(type)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SalesmanType> {
                        override fun createFromParcel(parcel: Parcel): SalesmanType {
                                return SalesmanType(parcel)
                        }

                        override fun newArray(size: Int): Array<SalesmanType?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
