/*
 * Holds one goods line of a spray inventory-in document: its id, an optional parent inventory, the
 * goods specification, and count, cost and comment strings. writeToParcel writes the id and both
 * nested objects behind a 1/0 presence int, then the three strings, and CREATOR reads them back in
 * that exact order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class SprayInventoryInGoodsDto(
        var id: Long? = null,
        var sprayInventoryIn: SprayInventoryInDto? = null,
        var cloudGoodsSpecification: EnocloudGoodsSpecificationDto? = null,
        var count: String? = null,
        var primeCost: String? = null,
        var comment: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.run { parcel.writeInt(1) ; parcel.writeLong(this) } ?: parcel.writeInt(0)
        // When the parent inventory is set, it is written in full, including its own goods list,
        // and read back through SprayInventoryInDto.CREATOR.
        sprayInventoryIn?.run { parcel.writeInt(1) ; this.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        cloudGoodsSpecification?.run { parcel.writeInt(1) ; this.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(count)
        parcel.writeString(primeCost)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SprayInventoryInGoodsDto> = object : Parcelable.Creator<SprayInventoryInGoodsDto> {
            override fun createFromParcel(parcel: Parcel): SprayInventoryInGoodsDto {
                // Arguments are evaluated left to right, matching the write order field by field.
                return SprayInventoryInGoodsDto(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else SprayInventoryInDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<SprayInventoryInGoodsDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
