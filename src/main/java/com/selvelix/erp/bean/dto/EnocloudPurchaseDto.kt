/*
 * Flattens a purchase record into an Android Parcel and rebuilds it, including its supplier,
 * warehouse, users, goods lines and optional spray purchase. Each nullable Long or nested object
 * is preceded by an int flag of 1 or 0, and strings are written directly. The goods lines are
 * written as a count followed by inline entries. createFromParcel reads strictly by position, so
 * the write order in writeToParcel and the constructor argument order must match exactly. A new
 * field has to be added at the same spot in both.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class EnocloudPurchaseDto(
        var id: Long? = null,
        var serialNo: String? = null,
        var invoiceTypeName: String? = null,
        var supplier: EnocloudCustomerDto? = null,
        var warehouse: EnocloudWarehouseDto? = null,
        var freight: String? = null,
        var totalCount: String? = null,
        var stockInCount: String? = null,
        var taxRate: String? = null,
        var preparedBy: EnocloudUserDto? = null,
        var preparedDatetime: String? = null,
        var datetime: String? = null,
        var auditBy: EnocloudUserDto? = null,
        var auditDatetime: String? = null,
        var comment: String? = null,
        var purchaseGoods: MutableList<EnocloudPurchaseGoodsDto> = mutableListOf(),
        var branchId: Long? = null,
        var warehouseId: Long? = null,
        var supplierId: Long? = null,
        var preparedByName: String? = null,
        var replenishmentId: Long? = null,
        var sprayPurchase: EnosprayPurchaseDto? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnocloudPurchaseDto> = object : Parcelable.Creator<EnocloudPurchaseDto> {
            override fun createFromParcel(parcel: Parcel): EnocloudPurchaseDto {
                // Reads mirror writeToParcel one for one. preparedBy and auditBy both use
                // EnocloudUserDto.CREATOR and are told apart only by their position.
                return EnocloudPurchaseDto(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EnocloudCustomerDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else EnocloudWarehouseDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        MutableList(parcel.readInt()) {
                            // The count read just before sets the list length, so a count of 0
                            // yields an empty list. Each entry is rebuilt inline with no class
                            // header.
                            EnocloudPurchaseGoodsDto.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else EnosprayPurchaseDto.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EnocloudPurchaseDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 42 writes 1 and then 42, while a null id writes only 0. The reader
        // checks the flag before it calls readLong.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(serialNo)
        parcel.writeString(invoiceTypeName)

        if (supplier != null) {
            parcel.writeInt(1)
            // Nested objects are written through their own writeToParcel, not writeParcelable. The
            // reader must therefore know each concrete type in advance.
            supplier!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (warehouse != null) {
            parcel.writeInt(1)
            warehouse!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(freight)
        // Counts, freight and tax rate are kept as strings, so writeString carries them unchanged,
        // null included.
        parcel.writeString(totalCount)
        parcel.writeString(stockInCount)
        parcel.writeString(taxRate)

        if (preparedBy != null) {
            parcel.writeInt(1)
            preparedBy!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(preparedDatetime)
        parcel.writeString(datetime)

        if (auditBy != null) {
            parcel.writeInt(1)
            auditBy!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(auditDatetime)
        parcel.writeString(comment)

        // For example, three goods lines write 3 and then three inline entries one after another.
        parcel.writeInt(purchaseGoods.size)
        purchaseGoods.forEach {
            it.writeToParcel(parcel, flags)
        }

        // branchId, warehouseId and supplierId are written as separate values from the nested
        // warehouse and supplier objects. Neither value is checked against the other.
        if (branchId != null) {
            parcel.writeInt(1)
            parcel.writeLong(branchId!!)
        } else {
            parcel.writeInt(0)
        }

        if (warehouseId != null) {
            parcel.writeInt(1)
            parcel.writeLong(warehouseId!!)
        } else {
            parcel.writeInt(0)
        }

        if (supplierId != null) {
            parcel.writeInt(1)
            parcel.writeLong(supplierId!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(preparedByName)

        if (replenishmentId != null) {
            parcel.writeInt(1)
            parcel.writeLong(replenishmentId!!)
        } else {
            parcel.writeInt(0)
        }

        // The spray purchase is written last and matches the final constructor argument read in
        // createFromParcel.
        if (sprayPurchase != null) {
            parcel.writeInt(1)
            sprayPurchase!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
