/*
 * Parcels one dispatch of a flow work order: a process within a group, the order's id and version,
 * and the expected and actual times as strings. Because this is a data class, equals and hashCode
 * include the selection flags isChecked and disable. Checking a row therefore changes how it
 * compares with an otherwise equal row. The Parcel constructor reads the fourteen values back in
 * the order writeToParcel writes them.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

/**
 * 流程工单的派工（工序组中的一道工序）
 */
data class FlowWorkOrderDispatchDto(
    var id: Long? = null,
    var groupId: Long? = null,
    var process: ConfigProcessDto? = null,
    var processId: Long? = null,
    var processName: String? = null,
    var projectId: Long? = null,
    var isChecked: Boolean = false,
    var isGeneralShop: Boolean = false,
    var disable: Boolean = false,
    var orderId: Long? = null,
    var orderVersion: String? = null,
    var expectedStartTime: String? = null,  // 预计开始时间
    var actualStartTime: String? = null,  // 实际开始时间
    var expectedEndTime: String? = null  // 预计结束时间
) : Parcelable {
    /**
     * The three flags are cast to non-null Boolean. This holds because writeToParcel always writes
     * them as non-null Booleans, while the other values may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Long?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Long?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as ConfigProcessDto?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Long?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as String?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Long?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Boolean,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Boolean,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Boolean,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as Long?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as String?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as String?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as String?,
        parcel.readValue(FlowWorkOrderDispatchDto::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(groupId)
        parcel.writeValue(process)
        parcel.writeValue(processId)
        parcel.writeValue(processName)
        parcel.writeValue(projectId)
        // Selection and disabled state are parceled too, so a restored list keeps its checked and
        // disabled rows.
        parcel.writeValue(isChecked)
        parcel.writeValue(isGeneralShop)
        parcel.writeValue(disable)
        parcel.writeValue(orderId)
        parcel.writeValue(orderVersion)
        parcel.writeValue(expectedStartTime)
        parcel.writeValue(actualStartTime)
        parcel.writeValue(expectedEndTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlowWorkOrderDispatchDto> {
        override fun createFromParcel(parcel: Parcel) = FlowWorkOrderDispatchDto(parcel)
        override fun newArray(size: Int): Array<FlowWorkOrderDispatchDto?> = arrayOfNulls(size)
    }
}
