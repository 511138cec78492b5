/*
 * Carries one purchase goods line between Android components through a Parcel. writeToParcel
 * flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order. Nullable Long and nested DTO fields are preceded by an int flag, 1 for present and 0
 * for absent. Strings go straight through writeString/readString, which carry null on their own.
 * Nested specification and purchase objects are written by their own writeToParcel and rebuilt by
 * their own CREATOR, so their formats must stay symmetric as well.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so partial instances can be built; counts and prices are held
 * as strings, not numbers.
 */
class EnocloudPurchaseGoodsDto(
    var id: Long? = null,
    var count: String? = null,
    var goodsSpecification: EnocloudGoodsSpecificationDto? = null,
    var goodsSpecificationId: Long? = null,
    var price: String? = null,
    var comment: String? = null,
    var purchase: EnocloudPurchaseDto? = null,
    var goodsName: String? = null,
    var goodsSerialNo: String? = null,
    var specName: String? = null,
    var referencedPurchase: EnocloudPurchaseDto? = null,
    var servicePrice: String? = null,
    var warehouseShelf: String? = null,
    var stockInCount: String? = null,
    var deliverCount: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnocloudPurchaseGoodsDto> = object : Parcelable.Creator<EnocloudPurchaseGoodsDto> {
            override fun createFromParcel(parcel: Parcel): EnocloudPurchaseGoodsDto {
                return EnocloudPurchaseGoodsDto(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    count = parcel.readString(),
                    goodsSpecification = if (parcel.readInt() == 0) null else EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(parcel),
                    goodsSpecificationId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    price = parcel.readString(),
                    comment = parcel.readString(),
                    purchase = if (parcel.readInt() == 0) null else EnocloudPurchaseDto.CREATOR.createFromParcel(parcel),
                    goodsName = parcel.readString(),
                    goodsSerialNo = parcel.readString(),
                    specName = parcel.readString(),
                    referencedPurchase = if (parcel.readInt() == 0) null else EnocloudPurchaseDto.CREATOR.createFromParcel(parcel),
                    servicePrice = parcel.readString(),
                    warehouseShelf = parcel.readString(),
                    stockInCount = parcel.readString(),
                    deliverCount = parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<EnocloudPurchaseGoodsDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run returns Unit when id is present, so the elvis branch writes the 0 flag only when id
        // is null.
        id?.run {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(count)
        goodsSpecification?.run {
            parcel.writeInt(1)
            // The nested object is written inline with no length prefix, so the reader depends on
            // the nested CREATOR consuming exactly what was written.
            goodsSpecification!!.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        goodsSpecificationId?.run {
            parcel.writeInt(1)
            parcel.writeLong(goodsSpecificationId!!)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(price)
        parcel.writeString(comment)
        purchase?.run {
            parcel.writeInt(1)
            purchase!!.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(goodsName)
        parcel.writeString(goodsSerialNo)
        parcel.writeString(specName)
        referencedPurchase?.run {
            parcel.writeInt(1)
            referencedPurchase!!.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // These four strings are the last values read by createFromParcel, so a new field must go
        // in the same position on both sides.
        parcel.writeString(servicePrice)
        parcel.writeString(warehouseShelf)
        parcel.writeString(stockInCount)
        parcel.writeString(deliverCount)
    }
}
