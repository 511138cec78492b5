/*
 * Carries one goods line of an outbound stock transfer, with its count, goods specification and
 * parent transfer, and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, count, specification,
 * transfer. Each nullable object is preceded by a presence flag.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class EnocloudStockTransferOutGoodsDto(
        var id: Long? = null,
        var count: String? = null,
        var goodsSpecification: EnocloudGoodsSpecificationDto? = null,

        var stockTransferOut: EnocloudStockTransferOutDto? = null

) : Parcelable {
    /**
     * A null field is stored as a lone 0 flag, and a set field as a 1 flag followed by its value,
     * so the reader can tell a missing value from a stored one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == id) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(count)
        if (null == goodsSpecification) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsSpecification!!.writeToParcel(parcel, flags)
        }
        if (null == stockTransferOut) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stockTransferOut!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnocloudStockTransferOutGoodsDto> {
        override fun createFromParcel(parcel: Parcel): EnocloudStockTransferOutGoodsDto {
            // Kotlin evaluates these positional arguments left to right, so each read consumes the
            // parcel in the order writeToParcel wrote it; any flag other than 0 counts as present.
            return EnocloudStockTransferOutGoodsDto(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) {
                          null
                      } else {
                          EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(parcel)
                      },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EnocloudStockTransferOutDto.CREATOR.createFromParcel(parcel)
                }

            )
        }

        override fun newArray(size: Int): Array<EnocloudStockTransferOutGoodsDto?> {
            return arrayOfNulls(size)
        }
    }
}
