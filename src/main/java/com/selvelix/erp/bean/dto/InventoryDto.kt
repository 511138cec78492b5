/*
 * Holds one stock batch: its goods and warehouse, its batch number, and its count and prices kept
 * as strings. All seven constructor fields are parcelled with writeValue in one fixed order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 库存批次：某仓库中一种配件的数量与成本
 */
class InventoryDto(
    var id: Long? = null,
    var goods: GoodsDto? = null,
    var warehouse: WarehouseDto? = null,
    var batchNo: String? = null,
    var count: String? = null,
    var primeCost: String? = null,
    var servicePrice: String? = null
) : Parcelable {
    // Selection state in lists; not parcelled.
    var isChecked: Boolean = false

    /**
     * readValue uses this class's loader to rebuild the nested GoodsDto and WarehouseDto, and the
     * seven reads must follow writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(InventoryDto::class.java.classLoader) as Long?,
        parcel.readValue(InventoryDto::class.java.classLoader) as GoodsDto?,
        parcel.readValue(InventoryDto::class.java.classLoader) as WarehouseDto?,
        parcel.readValue(InventoryDto::class.java.classLoader) as String?,
        parcel.readValue(InventoryDto::class.java.classLoader) as String?,
        parcel.readValue(InventoryDto::class.java.classLoader) as String?,
        parcel.readValue(InventoryDto::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        // goods and warehouse are written as whole nested objects and come back through the casts
        // in the Parcel constructor.
        parcel.writeValue(goods)
        parcel.writeValue(warehouse)
        parcel.writeValue(batchNo)
        parcel.writeValue(count)
        parcel.writeValue(primeCost)
        parcel.writeValue(servicePrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InventoryDto> {
        override fun createFromParcel(parcel: Parcel) = InventoryDto(parcel)
        override fun newArray(size: Int): Array<InventoryDto?> = arrayOfNulls(size)
    }
}
