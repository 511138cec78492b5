/*
 * Holds seven optional inventory figures as strings so they can travel in an Android Parcel.
 * writeToParcel writes them in declaration order, and CREATOR reads them back into the constructor
 * by position, so both sides must keep the same order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class InventoryConfigDto(
    var awaitingStockInCount: String? = null,
    var awaitingTransferInCount: String? = null,
    var awaitingTransferOutCount: String? = null,
    var surplusTransferOutCount: String? = null,
    var awaitingStockOutCount: String? = null,
    var averageCost: String? = null,
    var totalCount: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(awaitingStockInCount)
            writeString(awaitingTransferInCount)
            writeString(awaitingTransferOutCount)
            writeString(surplusTransferOutCount)
            writeString(awaitingStockOutCount)
            writeString(averageCost)
            writeString(totalCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<InventoryConfigDto> {
        override fun createFromParcel(parcel: Parcel): InventoryConfigDto {
            // The seven reads map to constructor parameters by position: awaitingStockInCount
            // first, totalCount last, as written above. Adding or reordering a field means
            // changing both places.
            return InventoryConfigDto(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InventoryConfigDto?> {
            return arrayOfNulls(size)
        }
    }


}
