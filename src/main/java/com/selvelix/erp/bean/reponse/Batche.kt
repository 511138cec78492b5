/*
 * Batch record made Parcelable so it can be passed between Android components. It holds a count,
 * prime cost, service price, tax rate, warehouse and shelf. writeToParcel and the Parcel
 * constructor handle all eleven fields in one fixed sequence, so the string and double slots line
 * up. The nested Warehouse is written as its own Parcelable. The platform uses CREATOR to rebuild
 * a Batche.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable

/**
 * 批次数据
 */
data class Batche(
    val batchNo: String?,
    val comment: String?,
    val count: Double,
    val datetime: String?,
    val id: String?,
    val primeCost: Double,
    val servicePrice: Double,
    val supplierName: String?,
    val taxRate: Double,
    val warehouse: Warehouse?,
    val warehouseShelf: String?
):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readParcelable(Warehouse::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batchNo)
        parcel.writeString(comment)
        parcel.writeDouble(count)
        parcel.writeString(datetime)
        parcel.writeString(id)
        parcel.writeDouble(primeCost)
        parcel.writeDouble(servicePrice)
        parcel.writeString(supplierName)
        parcel.writeDouble(taxRate)
        parcel.writeParcelable(warehouse, flags)
        parcel.writeString(warehouseShelf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Batche> {
        override fun createFromParcel(parcel: Parcel): Batche {
            return Batche(parcel)
        }

        override fun newArray(size: Int): Array<Batche?> {
            return arrayOfNulls(size)
        }
    }
}
