/*
 * Parcelable description of a device model used on a work order: four strings, a device-type
 * lookup and a type code. The Parcel constructor and writeToParcel share one fixed field order,
 * and CREATOR rebuilds instances through that constructor. Any field added or moved must change in
 * both places.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class WorkOrderDeviceModelDto(
        var code: String? = null,
        var description: String? = null,
        var message: String? = null,
        var type: String? = null,
        var deviceType: LookupDto? = null,
        var typeCode: String? = null) : Parcelable {
    /**
     * Reads in the same order as writeToParcel: four strings, deviceType, then typeCode.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(WorkOrderDeviceModelDto::class.java.classLoader),
            parcel.readString()) {
    }

    /**
     * Reads the code from the nested deviceType lookup and gives null when deviceType is null. It
     * is independent of the stored typeCode field.
     */
    val deviceTypeCode: String?
        get() = deviceType?.code

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(type)
        // writeParcelable records a null deviceType itself, so no manual presence flag is needed
        // here, unlike for plain longs.
        parcel.writeParcelable(deviceType, flags)
        parcel.writeString(typeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkOrderDeviceModelDto> {
        override fun createFromParcel(parcel: Parcel): WorkOrderDeviceModelDto {
            return WorkOrderDeviceModelDto(parcel)
        }

        override fun newArray(size: Int): Array<WorkOrderDeviceModelDto?> {
            return arrayOfNulls(size)
        }
    }
}
