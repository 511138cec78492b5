/*
 * Carries one spray goods entry with two optional goods specifications and a goods type, and
 * writes it to a Parcel in the order id, colorEffect, storage spec, workshop spec, type. goods,
 * serialno and isPepsi are worked out from those fields on each read, so they are never parcelled.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.enum_.PaintType

class SprayGoodsDto (
    var id : String ?= null,
    var colorEffect : LookupDto ?= null,
    var storageGoodsSpecification : EnocloudGoodsSpecificationDto ? = null,
    var workshopGoodsSpecification : EnocloudGoodsSpecificationDto ? = null,
    var type : EnocloudGoodsTypeDto ? = null,
) : Parcelable {

    /**
     * Storage goods win. Example: a storage spec whose goods is null falls through to the workshop
     * goods, and with both missing the result is null.
     */
    val goods get() : EnocloudGoodsDto? {
        return storageGoodsSpecification?.goods?:workshopGoodsSpecification?.goods
    }

    val serialno get() : String? {
        return goods?.serialNo
    }

    /**
     * Null when type or its paintTypes is null, and false when no paint type has the BASLAC_W
     * code.
     */
    val isPepsi get() : Boolean? {
        return type?.paintTypes?.any { it.code == PaintType.BASLAC_W.code }
    }

    /**
     * The specs and the type come as a 0/1 flag followed by a direct CREATOR read, while
     * colorEffect relies on the class header that writeParcelable wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(SprayGoodsDto::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else EnocloudGoodsTypeDto.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Write order must match the constructor's reads one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(colorEffect, flags)
        if (null == storageGoodsSpecification) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storageGoodsSpecification!!.writeToParcel(parcel, flags)
        }
        if (null == workshopGoodsSpecification) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workshopGoodsSpecification!!.writeToParcel(parcel, flags)
        }
        if (null == type) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprayGoodsDto> {
        override fun createFromParcel(parcel: Parcel): SprayGoodsDto {
            return SprayGoodsDto(parcel)
        }

        override fun newArray(size: Int): Array<SprayGoodsDto?> {
            return arrayOfNulls(size)
        }
    }

}
