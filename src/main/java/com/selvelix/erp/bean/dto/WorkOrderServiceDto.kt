/*
 * Parcelable pairing of an optional service id with a list of work-order exports. The id is
 * written behind a 0/1 flag, and the list as a count followed by each element written inline. The
 * Parcel constructor reads the data back in that same order, so both sides must change together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class WorkOrderServiceDto(
        var serviceId: Long? = null,
        var workOrders: List<WorkOrderServiceExportDto> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            ArrayList<WorkOrderServiceExportDto>().apply {
                // Reads the count written by writeToParcel and decodes that many elements. A count
                // of 0 yields an empty list rather than null.
                repeat(parcel.readInt()) {
                    add(WorkOrderServiceExportDto.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serviceId!!)
        }
        // Elements carry no per-item marker, so this count must equal the number of elements
        // written inline after it.
        parcel.writeInt(workOrders.size)
        for (workOrder in workOrders) {
            workOrder.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkOrderServiceDto> {
        override fun createFromParcel(parcel: Parcel): WorkOrderServiceDto {
            return WorkOrderServiceDto(parcel)
        }

        override fun newArray(size: Int): Array<WorkOrderServiceDto?> {
            return arrayOfNulls(size)
        }
    }
}
