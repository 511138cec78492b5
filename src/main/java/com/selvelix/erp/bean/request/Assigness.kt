/*
 * Wraps one nullable User so it can be passed through a Parcel; the Parcel constructor and
 * writeToParcel must handle that single field in the same order.
 */
package com.selvelix.erp.bean.request

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.User

data class Assigness(
    var assignee: User?,
) : Parcelable {
    /**
     * Reads the User with the User class loader, mirroring the writeParcelable call below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(User::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(assignee, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Assigness> {
        override fun createFromParcel(parcel: Parcel): Assigness {
            return Assigness(parcel)
        }

        override fun newArray(size: Int): Array<Assigness?> {
            return arrayOfNulls(size)
        }
    }

}
