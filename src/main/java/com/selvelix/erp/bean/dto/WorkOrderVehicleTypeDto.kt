/*
 * Carries a work order type lookup with an old and a new vehicle type string, serialised in one
 * fixed order through a Parcel.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

data class WorkOrderVehicleTypeDto(
    val workOrderType: LookupDto,
    val oldVehicleType: String?,
    val newVehicleType: String?
) : Parcelable {
    /**
     * True when at least one vehicle type has text, so old = null and new = "" gives false.
     */
    fun isValide(): Boolean{
        return !oldVehicleType.isNullOrEmpty() || !newVehicleType.isNullOrEmpty()
    }

    companion object CREATOR : Parcelable.Creator<WorkOrderVehicleTypeDto> {
        override fun createFromParcel(parcel: Parcel): WorkOrderVehicleTypeDto {
            // The !! throws if the parcel held null for workOrderType, which keeps the property
            // non-null.
            return WorkOrderVehicleTypeDto(
                parcel.readParcelable(WorkOrderVehicleTypeDto::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WorkOrderVehicleTypeDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here (lookup, old, new) must match the three reads in createFromParcel.
        parcel.writeParcelable(workOrderType, flags)
        parcel.writeString(oldVehicleType)
        parcel.writeString(newVehicleType)
    }

    override fun describeContents(): Int {
        return 0
    }


}
