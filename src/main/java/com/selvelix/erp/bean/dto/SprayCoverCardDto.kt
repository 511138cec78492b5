/*
 * Describes a spray cover card and carries it through a Parcel. Fields are written and read in
 * declaration order, with id behind a presence marker so a null id survives the round trip.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

data class SprayCoverCardDto(
    val code : String?,
    val id: Long? = null,
    val name: String? = null,
    val seriesName: String? = null,
    val type: LookupDto? = null,
    val url: String? = null) : Parcelable {

    val scale3xUrl get() = url?.replace(".png", "@3x.png")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A 0 marker means null; otherwise a 1 is followed by the long, matching the marker check
        // in createFromParcel.
        id.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(it) } }
        parcel.writeString(name)
        parcel.writeString(seriesName)
        parcel.writeParcelable(type, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprayCoverCardDto> {
        override fun createFromParcel(parcel: Parcel): SprayCoverCardDto {
            return SprayCoverCardDto(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SprayCoverCardDto::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SprayCoverCardDto?> {
            return arrayOfNulls(size)
        }
    }
}
