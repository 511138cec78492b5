/*
 * Nullable four-string value that Android can pass between components by writing its fields into a
 * Parcel and reading them back through CREATOR.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class DriverLicenceType(
    val code: String?,
    val description: String?,
    val message: String?,
    val type: String?
) : Parcelable {

    /**
     * Parcel values are positional, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverLicenceType> {
        /**
         * Reads code, description, message and type in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): DriverLicenceType {
            return DriverLicenceType(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DriverLicenceType?> {
            return arrayOfNulls(size)
        }
    }
}
