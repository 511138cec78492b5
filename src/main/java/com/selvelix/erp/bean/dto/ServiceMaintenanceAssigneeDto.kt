/*
 * Holds one person assigned to a maintenance job, with assignment time, reward rate, progress and
 * the assigned user, and makes it Parcelable. writeToParcel and createFromParcel must keep the
 * same field order, with an int flag of 0 or 1 before the nullable id and before the nested user.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

class ServiceMaintenanceAssigneeDto(
    var id: Long? = null,
    var assignDatetime: String? = null,
    var rewardRate: String? = null,
    var progress: CommonTypeBean? = null,
    var assignee: UserDto? = null,
    var name: String?= null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(assignDatetime)
        parcel.writeString(rewardRate)
        parcel.writeParcelable(progress, flags)
        if (assignee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assignee!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ServiceMaintenanceAssigneeDto> {
        override fun createFromParcel(parcel: Parcel): ServiceMaintenanceAssigneeDto {
            // Reads fields positionally in the order writeToParcel wrote them; the progress bean
            // is read with a class loader because writeParcelable stored its class.
            return ServiceMaintenanceAssigneeDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ServiceMaintenanceAssigneeDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),

            )
        }

        override fun newArray(size: Int): Array<ServiceMaintenanceAssigneeDto?> {
            return arrayOfNulls(size)
        }
    }
}
