/*
 * Holds a lab document's comment, commit time and user name, and copies them through an Android
 * Parcel as three nullable strings.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class LabDocumentDto(
    var comment: String? = null,
    var commitTime: String? = null,
    var username: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the strings back in this same order, so reordering either side
        // would swap the fields' values.
        with(parcel) {
            writeString(comment)
            writeString(commitTime)
            writeString(username)
        }
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<LabDocumentDto> {
        override fun createFromParcel(source: Parcel) = LabDocumentDto(
            comment = source.readString(),
            commitTime = source.readString(),
            username = source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<LabDocumentDto>(size)
    }
}
