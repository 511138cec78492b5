/*
 * Makes a goods specification record travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the CREATOR's createFromParcel reads them back in that same order,
 * so the two must change together. The nullable id and goods are each preceded by an int flag of 1
 * or 0.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class EnocloudGoodsSpecificationDto(
        var id: Long? = null,
        var goods: EnocloudGoodsDto? = null,
        var name: String? = null,
        var weight: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnocloudGoodsSpecificationDto> {
            override fun createFromParcel(parcel: Parcel): EnocloudGoodsSpecificationDto {
                // Arguments follow the constructor order, and each read consumes exactly what
                // writeToParcel wrote at that position. If one field is skipped or swapped, every
                // read after it lands on the wrong bytes.
                return EnocloudGoodsSpecificationDto(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else EnocloudGoodsDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EnocloudGoodsSpecificationDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes 1 and then 5, while a null id writes only 0, so the reader
        // skips readLong.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }

        if (goods != null) {
            parcel.writeInt(1)
            // The goods object is written inline through its own writeToParcel, with no class
            // header, so the reader has to call EnocloudGoodsDto.CREATOR directly.
            goods!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // writeString accepts null and readString returns it, so strings need no presence flag.
        parcel.writeString(name)
        parcel.writeString(weight)
    }
}
