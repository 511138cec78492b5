/*
 * Makes a category record Parcelable; writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val comment: String?,
    val id: Long,
    val name: String?,
    val serviceAmount: Int
): Parcelable{
    /**
     * Reads fields in the exact write order: comment, id, name, serviceAmount. Any mismatch shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(comment)
            writeLong(id)
            writeString(name)
            writeInt(serviceAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable mechanism can find it when it rebuilds a Category from a
     * Parcel.
     */
    companion object CREATOR: Parcelable.Creator<Category>{
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
