/*
 * A data holder for one project entry, with an area, id, plate count and name that may each be
 * null, written into a Parcel by hand. Each nullable number is written as an int flag, 0 for
 * absent and 1 for present, and its value follows only when the flag is 1. createFromParcel reads
 * the fields back in the same order.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

data class FlowWorkOrderProjectDto(
    val area: Double?,
    val id: Long?,
    val plateCount: Int?,
    val projectName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: if area is null and id is 7, the writer puts 0, then 1 and 7L; the reader reads
        // 0 for area and skips readDouble.
        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(area)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (plateCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plateCount)
        }
        parcel.writeString(projectName)
    }

    companion object CREATOR : Parcelable.Creator<FlowWorkOrderProjectDto> {
        override fun createFromParcel(parcel: Parcel): FlowWorkOrderProjectDto {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // in the order they were written. Reordering these arguments or the constructor
            // parameters would misread the parcel.
            return FlowWorkOrderProjectDto(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlowWorkOrderProjectDto?> {
            return arrayOfNulls(size)
        }
    }

}
