/*
 * Moves an internal rework record, with its maintenance record, final inspector, inspection time
 * text and reason, between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because a Parcel stores only values in
 * sequence.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class ServiceMaintenanceInternalReworkDto(
    var id: Long? = null,
    var serviceMaintenance: ServiceMaintenanceDto? = null,
    var finalInspector: UserDto? = null,
    var finalInspectorDatetime: String? = null,
    var reason: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 marker comes before each nullable non-string field, and the reader checks it
        // before reading a value. For example, a null inspector writes a single 0 and nothing
        // else.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (serviceMaintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceMaintenance!!.writeToParcel(parcel, flags)
        }
        if (finalInspector == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finalInspector!!.writeToParcel(parcel, flags)
        }
        // writeString accepts null and readString returns it, so the string fields need no marker.
        parcel.writeString(finalInspectorDatetime)
        parcel.writeString(reason)
    }

    class Creator : Parcelable.Creator<ServiceMaintenanceInternalReworkDto> {
        override fun createFromParcel(parcel: Parcel): ServiceMaintenanceInternalReworkDto {
            // The read order matches the write order: id, maintenance record, inspector, time
            // text, then reason.
            return ServiceMaintenanceInternalReworkDto(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) ServiceMaintenanceDto.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UserDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceMaintenanceInternalReworkDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceMaintenanceInternalReworkDto> = Creator()
    }
}
