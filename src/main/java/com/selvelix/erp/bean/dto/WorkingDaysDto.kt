/*
 * Stores a working period as years, months and days plus a total day count. The four longs go
 * through a Parcel in one fixed order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to 0, and nothing checks totalDays against the other three.
 */
class WorkingDaysDto(
    var years: Long = 0,
    var months: Long = 0,
    var days: Long = 0,
    var totalDays: Long = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WorkingDaysDto> {
        override fun createFromParcel(parcel: Parcel): WorkingDaysDto {
            // The arguments are positional, so the reads must follow the write order: years,
            // months, days, totalDays.
            return WorkingDaysDto(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WorkingDaysDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(years)
        parcel.writeLong(months)
        parcel.writeLong(days)
        parcel.writeLong(totalDays)
    }

    override fun describeContents(): Int {
        return 0
    }
}
