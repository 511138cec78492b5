/*
 * Holds one maintenance entry's charging, team, assignee, goods and pricing fields and makes it
 * Parcelable. The secondary constructor rebuilds an instance by reading the Parcel in exactly the
 * order writeToParcel writes it. The CREATOR companion sends createFromParcel to that constructor,
 * so moving a field in one place without the other misreads every later value.
 */
package com.selvelix.erp.bean.request

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bean.reponse.MaintenanceBean
import com.selvelix.erp.bean.reponse.WorkingTeam
import com.selvelix.lib_base.dto.CommonTypeBean

data class MaintenancesRequest(
        var chargingMethod: ChargeMethod? = null,
        var workingTeam: WorkingTeam? = null,
        var assignees: ArrayList<Assigness>? = ArrayList(),
        var inflatedFlag: CommonTypeBean? = CommonTypeBean("N"),
        var valuationMethod: CommonTypeBean? = null,
        var maintenanceGoods: ArrayList<MaintenanceGoods>? = ArrayList(),
        var name: String? = null,
        var maintenance: MaintenanceBean? = null,
        var price: String? = "",
        var laborHour: String? = "",
        var discountRate: String? = "",
        var isExpand: Boolean = false
) : Parcelable {
    /**
     * Parcelables are read with their own class's loader, lists are rebuilt through each element
     * type's CREATOR, and the final byte becomes isExpand, where any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ChargeMethod::class.java.classLoader),
            parcel.readParcelable(WorkingTeam::class.java.classLoader),
            parcel.createTypedArrayList(Assigness.CREATOR),
            parcel.readParcelable(CommonTypeBean::class.java.classLoader),
            parcel.readParcelable(CommonTypeBean::class.java.classLoader),
            parcel.createTypedArrayList(MaintenanceGoods.CREATOR),
            parcel.readString(),
            parcel.readParcelable(MaintenanceBean::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(chargingMethod, flags)
        parcel.writeParcelable(workingTeam, flags)
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // null list and an empty list stay distinct.
        parcel.writeTypedList(assignees)
        parcel.writeParcelable(inflatedFlag, flags)
        parcel.writeParcelable(valuationMethod, flags)
        parcel.writeTypedList(maintenanceGoods)
        parcel.writeString(name)
        parcel.writeParcelable(maintenance, flags)
        parcel.writeString(price)
        parcel.writeString(laborHour)
        parcel.writeString(discountRate)
        // isExpand is stored as one byte, 1 for true and 0 for false, which matches the
        // constructor's nonzero test.
        parcel.writeByte(if (isExpand) 1 else 0)
    }

    /**
     * Zero means the flattened object has no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaintenancesRequest> {
        override fun createFromParcel(parcel: Parcel): MaintenancesRequest {
            return MaintenancesRequest(parcel)
        }

        override fun newArray(size: Int): Array<MaintenancesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
