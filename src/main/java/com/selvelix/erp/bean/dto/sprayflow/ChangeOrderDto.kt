package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

class ChangeOrderDto(val orderId: Long? = null, val statisticId: Long? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeOrderDto> = object : Parcelable.Creator<ChangeOrderDto> {
            override fun createFromParcel(parcel: Parcel): ChangeOrderDto {
                return ChangeOrderDto(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }
            override fun newArray(size: Int): Array<ChangeOrderDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null orderId is written as a single 0; otherwise 1 and then the Long. createFromParcel
        // reads that flag first to match. statisticId follows in the same form.
        listOf(orderId, statisticId).forEach { value ->
            value?.let {
                parcel.writeInt(1)
                it.let { parcel.writeLong(it) }
            } ?: run {
                parcel.writeInt(0)
            }
        }
    }
}
