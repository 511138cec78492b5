/*
 * Parcels one surface of a work order together with its square, kept as a string. id, surface and
 * square are written with writeValue and read back in that order, so each of them may be null.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 喷涂工单的喷涂部位
 */
class WorkOrderSurfaceDto(
    var id: Long? = null,
    var surface: SurfaceDto? = null,
    var square: String? = null
) : Parcelable {
    /**
     * The surface is read with this class's loader and cast to SurfaceDto, so its type must be one
     * that writeValue can write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(WorkOrderSurfaceDto::class.java.classLoader) as Long?,
        parcel.readValue(WorkOrderSurfaceDto::class.java.classLoader) as SurfaceDto?,
        parcel.readValue(WorkOrderSurfaceDto::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(surface)
        parcel.writeValue(square)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkOrderSurfaceDto> {
        override fun createFromParcel(parcel: Parcel) = WorkOrderSurfaceDto(parcel)
        override fun newArray(size: Int): Array<WorkOrderSurfaceDto?> = arrayOfNulls(size)
    }
}
