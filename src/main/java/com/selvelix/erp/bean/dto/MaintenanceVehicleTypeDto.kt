/*
 * Holds an id, a maintenance record, a vehicle type and two price strings, and turns them into a
 * Parcel and back. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. If a field is added or reordered on only one side, every later read gets the wrong
 * bytes. CREATOR sends each incoming parcel to the Parcel constructor.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class MaintenanceVehicleTypeDto() : Parcelable {
    var id: Long? = null
    var maintenance: MaintenanceDto? = null
    var vehicleType: VehicleTypeDto? = null
    var unitPrice: String? = null
    var fixedPrice: String? = null

    // Nullable values written by writeToParcel are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this() {
        id = if (parcel.readInt() == 0) null else parcel.readLong()
        maintenance = if (parcel.readInt() == 0) null else MaintenanceDto.CREATOR.createFromParcel(parcel)
        // vehicleType needs no presence flag because writeParcelable at the write side records
        // null and the concrete class name itself; readParcelable uses them with this class's
        // loader to rebuild it.
        vehicleType = parcel.readParcelable(MaintenanceVehicleTypeDto::class.java.classLoader)
        // Prices stay as strings, and readString gives back null when null was written.
        unitPrice = parcel.readString()
        fixedPrice = parcel.readString()
    }

    constructor(
        id: Long?,
        maintenance: MaintenanceDto?,
        vehicleType: VehicleTypeDto?,
        unitPrice: String?,
        fixedPrice: String?
    ) : this() {
        this.id = id
        this.maintenance = maintenance
        this.vehicleType = vehicleType
        this.unitPrice = unitPrice
        this.fixedPrice = fixedPrice
    }

    /**
     * Writes id, maintenance, vehicleType, unitPrice, fixedPrice; the Parcel constructor reads
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val maintenance = this.maintenance
        if (maintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested record writes its own fields inline, so MaintenanceDto.CREATOR must read
            // back exactly what its writeToParcel writes.
            maintenance.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(vehicleType, flags)
        parcel.writeString(unitPrice)
        parcel.writeString(fixedPrice)
    }

    /**
     * Zero tells the framework that no file descriptors are inside.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<MaintenanceVehicleTypeDto> {
        override fun createFromParcel(parcel: Parcel): MaintenanceVehicleTypeDto {
            return MaintenanceVehicleTypeDto(parcel)
        }

        override fun newArray(size: Int): Array<MaintenanceVehicleTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
