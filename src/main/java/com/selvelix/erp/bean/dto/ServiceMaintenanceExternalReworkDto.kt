/*
 * Moves an external rework record between Android components by flattening it into a Parcel. The
 * record holds an id, the linked maintenance and service records, a rework type and a checked
 * flag. writeToParcel writes these fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so the two must always change together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class ServiceMaintenanceExternalReworkDto(
    var id: Long? = null,
    var serviceMaintenance: ServiceMaintenanceDto? = null,
    var service: ServiceDto? = null,
    var reworkType: CommonTypeBean? = null,
    var isChecked: Boolean = false
) : Parcelable {

    /**
     * This list is never written to the parcel, so an object rebuilt from a parcel always starts
     * with an empty list.
     */
    val childServiceMaintences: MutableList<ServiceMaintenanceDto> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable object field gets a marker int before its value: 0 for null, 1 for
        // present. For example, id 42 writes 1 and then 42, while a null id writes only 0.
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
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            service!!.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class along with the value, so reading it back needs the
        // class loader passed in the Creator.
        parcel.writeParcelable(reworkType, flags)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ServiceMaintenanceExternalReworkDto> {
        override fun createFromParcel(parcel: Parcel): ServiceMaintenanceExternalReworkDto {
            // The arguments are read in exactly the order they were written; moving one would
            // shift every later read onto the wrong bytes.
            return ServiceMaintenanceExternalReworkDto(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) ServiceMaintenanceDto.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ServiceDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable(ServiceMaintenanceExternalReworkDto::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceMaintenanceExternalReworkDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceMaintenanceExternalReworkDto> = Creator()
    }
}
