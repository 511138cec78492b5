/*
 * Holds account summary figures, mostly as strings, plus a list of maintenance categories, and
 * copies them through an Android Parcel. Both sides write and read the two Long counts, eleven
 * strings and the list in one fixed order. Any change to the fields must be made in writeToParcel
 * and createFromParcel together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class AccountInfoDto(
    var itemCount: Long = 0,
    var paymentAdvance: String? = null,
    var receiptAdvance: String? = null,
    var topup: String? = null,
    var chargeable: String? = null,
    var consumeSum: String? = null,
    var debt: String? = null,
    var receivableAmount: String? = null,
    var creditAmount: String? = null,
    var customerCount: Long = 0,
    var accumulatedRewardPoint: String? = null,
    var remainingRewardPoint: String? = null,
    var refund: String? = null,
    var maintenanceCategories: List<MaintenanceCategoryDto> = ArrayList()
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoDto> {
            override fun createFromParcel(parcel: Parcel) = AccountInfoDto(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // Inside apply, this is the new list, so the nested read passes this@run, the
                    // Parcel. readInt for the count is evaluated once when the range is built, so
                    // a count of 3 reads exactly three categories after it.
                    ArrayList<MaintenanceCategoryDto>().apply {
                        for (i in 0 until readInt()) {
                            add(MaintenanceCategoryDto.CREATOR.createFromParcel(this@run))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<AccountInfoDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemCount)
        parcel.writeString(paymentAdvance)
        parcel.writeString(receiptAdvance)
        parcel.writeString(topup)
        parcel.writeString(chargeable)
        parcel.writeString(consumeSum)
        parcel.writeString(debt)
        parcel.writeString(receivableAmount)
        parcel.writeString(creditAmount)
        parcel.writeLong(customerCount)
        parcel.writeString(accumulatedRewardPoint)
        parcel.writeString(remainingRewardPoint)
        parcel.writeString(refund)
        // The list is written as its size followed by each category, with no per-item null flag.
        // An empty list writes only 0 and reads back as an empty ArrayList.
        parcel.writeInt(maintenanceCategories.size)
        maintenanceCategories.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
