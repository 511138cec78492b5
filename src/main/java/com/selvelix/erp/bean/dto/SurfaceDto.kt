/*
 * Describes a surface with text fields, three lookups and a selection flag, and moves it through a
 * Parcel. writeToParcel and the parcel constructor share a fixed field order, so adding or moving
 * a field means changing both in step. Only message and isSelected can be changed after creation.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class SurfaceDto(
    val code: String? = null,
    val description: String? = null,
    val fullMessage: String? = null,
    var message: String? = null,
    val square: String? = null,
    val surfaceType: LookupDto? = null,
    val type: String? = null,
    val vehicle: LookupDto? = null,
    val dataType: LookupDto? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Strings and lookups alternate in the order code, description, fullMessage, message, square,
     * surfaceType, type, vehicle, dataType, then isSelected; each read must line up with the write
     * at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SurfaceDto::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(SurfaceDto::class.java.classLoader),
        parcel.readParcelable(SurfaceDto::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(fullMessage)
        parcel.writeString(message)
        parcel.writeString(square)
        parcel.writeParcelable(surfaceType, flags)
        parcel.writeString(type)
        parcel.writeParcelable(vehicle, flags)
        parcel.writeParcelable(dataType, flags)
        // Booleans are stored as an int, 1 for true, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurfaceDto> {
        override fun createFromParcel(parcel: Parcel): SurfaceDto {
            return SurfaceDto(parcel)
        }

        override fun newArray(size: Int): Array<SurfaceDto?> {
            return arrayOfNulls(size)
        }
    }
}
