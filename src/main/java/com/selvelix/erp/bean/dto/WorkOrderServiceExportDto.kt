/*
 * Moves a work order service's two ids, its warranty flag and two lookup values through an Android
 * Parcel. The methods writeToParcel and createFromParcel must stay in step. The ids and
 * warrantyStatus each get an int flag first, and the lookups use writeParcelable's own null and
 * class handling. Changing the order or a field in only one of the two methods shifts every later
 * read.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

data class WorkOrderServiceExportDto(
    var serviceId: Long? = null,
    var workOrderId: Long? = null,

    var warrantyStatus: FlagStatus? = null,
    var status: LookupDto? = null,
    var sprayWorkOrderType: LookupDto? = null,


) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WorkOrderServiceExportDto> {
        override fun createFromParcel(parcel: Parcel): WorkOrderServiceExportDto {
            // Reads in write order. warrantyStatus comes through FlagStatus.CREATOR directly
            // because it was written with writeToParcel, which leaves out the class name that
            // readParcelable needs.
            return WorkOrderServiceExportDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(WorkOrderServiceExportDto::class.java.classLoader),
                parcel.readParcelable(WorkOrderServiceExportDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<WorkOrderServiceExportDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (serviceId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(serviceId!!)
        }
        if (workOrderId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(workOrderId!!)
        }
        if (warrantyStatus == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // FlagStatus's fields are written inline with no class header, so the reader must not
            // use readParcelable for them.
            warrantyStatus!!.writeToParcel(parcel, flags)
        }
        // writeParcelable stores null and the class name itself, so the lookups need no presence
        // flag.
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(sprayWorkOrderType, flags)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

}
