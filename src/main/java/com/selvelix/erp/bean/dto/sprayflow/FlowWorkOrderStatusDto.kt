/*
 * Carries one flow work order's status record (tenant, creator, deleter, updater, process, order
 * process, technician and two lookup statuses) across Android Parcel boundaries. writeToParcel
 * writes the fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order straight into the constructor's positional arguments. Nullable Int and Boolean fields
 * are written as a presence marker followed by the value, Strings are written directly, and the
 * two LookupDto fields are written as nested Parcelables. Adding, removing or reordering a field
 * needs the same change in both methods, or every later read shifts onto the wrong value.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.dto.LookupDto

/**
 * 流程工单状态
 */
data class FlowWorkOrderStatusDto(
    val appCode: String?,
    /**
     * 租户ID
     */
    val appTenantId: Int?,
    /**
     * 租户名称
     */
    val appTenantName: String?,
    /**
     * 创建人ID
     */
    val createById: Int?,
    /**
     * 创建人名称
     */
    val createByName: String?,
    /**
     * 创建时间
     */
    val createDatetime: String?,
    /**
     * 是否删除
     */
    val delete: Boolean?,
    /**
     * 删除人ID
     */
    val deleteById: Int?,
    /**
     * 删除人
     */
    val deleteByName: String?,
    /**
     * 删除时间
     */
    val deleteDatetime: String?,
    /**
     * ID
     */
    val id: Int?,
    val isBack: Boolean?,
    val orderProcessId: Int?,
    val orderProcessName: String?,
    /**
     * 工单状态
     */
    val orderStatus: LookupDto?,
    /**
     * 父租户ID
     */
    val parentAppTenantId: Int?,
    /**
     * 平台ID
     */
    val platformId: Int?,
    /**
     * 流程ID
     */
    val processId: Int?,
    /**
     * 流程名称
     */
    val processName: String?,
    /**
     * 流程状态
     */
    val processStatus: LookupDto?,
    /**
     * 技师
     */
    val technician: String?,
    /**
     * 技师ID
     */
    val technicianId: Int?,
    /**
     * 更新人ID
     */
    val updateById: Int?,
    /**
     * 更新人名称
     */
    val updateByName: String?,
    /**
     * 更新时间
     */
    val updateDatetime: String?,
) : Parcelable {
    /**
     * Returns 0 because none of the fields written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly 25 fields, and their order must match the argument order in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appCode)
        // A nullable Int writes marker 0 alone when null, or marker 1 then the value; for example
        // appTenantId = 7 writes 1, 7, while null writes only 0.
        if (appTenantId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(appTenantId)
        }
        out.writeString(appTenantName)
        if (createById == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(createById)
        }
        out.writeString(createByName)
        out.writeString(createDatetime)
        // A nullable Boolean uses the same marker and then stores the value as an int: true writes
        // 1, 1, false writes 1, 0 and null writes 0.
        if (delete == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (delete) 1 else 0)
        }
        if (deleteById == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(deleteById)
        }
        out.writeString(deleteByName)
        out.writeString(deleteDatetime)
        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (isBack == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isBack) 1 else 0)
        }
        if (orderProcessId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(orderProcessId)
        }
        out.writeString(orderProcessName)
        // writeParcelable also records null, so orderStatus and processStatus need no separate
        // marker.
        out.writeParcelable(orderStatus, flags)
        if (parentAppTenantId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(parentAppTenantId)
        }
        if (platformId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(platformId)
        }
        if (processId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(processId)
        }
        out.writeString(processName)
        out.writeParcelable(processStatus, flags)
        out.writeString(technician)
        if (technicianId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(technicianId)
        }
        if (updateById == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(updateById)
        }
        out.writeString(updateByName)
        out.writeString(updateDatetime)
    }

    /**
     * Each marker is read first, and a 0 yields null without reading a second int, mirroring the
     * single int writeToParcel emits for null.
     */
    class Creator : Parcelable.Creator<FlowWorkOrderStatusDto> {
        override fun createFromParcel(parcel: Parcel): FlowWorkOrderStatusDto {
            // The arguments follow constructor order, which writeToParcel also follows; the two
            // Boolean fields turn any nonzero stored int into true.
            return FlowWorkOrderStatusDto(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(FlowWorkOrderStatusDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(FlowWorkOrderStatusDto::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array is created filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<FlowWorkOrderStatusDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowWorkOrderStatusDto> = Creator()
    }
}
