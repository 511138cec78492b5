/*
 * Parcels one operation record of a flow work order: id, operation, datetime and comment. Each is
 * written with writeValue and read back in that order, so any of them may be null.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

/**
 * 流程工单的操作记录
 */
class FlowWorkOrderOperationDto(
    var id: Long? = null,
    var operation: String? = null,
    var datetime: String? = null,
    var comment: String? = null
) : Parcelable {
    /**
     * The datetime stays a string, and nothing here parses it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(FlowWorkOrderOperationDto::class.java.classLoader) as Long?,
        parcel.readValue(FlowWorkOrderOperationDto::class.java.classLoader) as String?,
        parcel.readValue(FlowWorkOrderOperationDto::class.java.classLoader) as String?,
        parcel.readValue(FlowWorkOrderOperationDto::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(operation)
        parcel.writeValue(datetime)
        parcel.writeValue(comment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlowWorkOrderOperationDto> {
        override fun createFromParcel(parcel: Parcel) = FlowWorkOrderOperationDto(parcel)
        override fun newArray(size: Int): Array<FlowWorkOrderOperationDto?> = arrayOfNulls(size)
    }
}
