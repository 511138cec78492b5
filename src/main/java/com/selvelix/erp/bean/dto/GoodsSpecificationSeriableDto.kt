/*
 * Carries a goods specification (id, owning goods, name, weight, five default flags, and purchase,
 * sale and service prices) between Android components as a Parcelable. writeToParcel flattens the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two lists must be edited together. A mismatch shifts every later read. Nullable
 * non-string fields write an int marker before their data, while strings rely on Parcel's own null
 * handling.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 用于Parcelable序列化传递的商品规格
 */
class GoodsSpecificationSeriableDto(
    var id: Long? = null,
    var goods: GoodsDto? = null,
    var name: String? = null,
    var weight: String? = null,
    var defaultPurchase: FlagStatus? = null,
    var defaultSale: FlagStatus? = null,
    var defaultService: FlagStatus? = null,
    var defaultStockTaking: FlagStatus? = null,
    var defaultStockTransfer: FlagStatus? = null,
    var purchasePrice1: String? = null,
    var purchasePrice2: String? = null,
    var purchasePrice3: String? = null,
    var salePrice1: String? = null,
    var salePrice2: String? = null,
    var salePrice3: String? = null,
    var salePriceLowest: String? = null,
    var servicePrice: String? = null
) : Parcelable {

    /**
     * Each nullable Long or nested Parcelable is preceded by 0 for null or 1 for present. With id
     * = 5 the parcel gets 1 then 5L; with id = null it gets only 0, so the reader knows whether to
     * consume a value. Nested objects are written inline through their own writeToParcel, with no
     * class name, so the reader must name GoodsDto and FlagStatus explicitly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (goods == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            goods!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(weight)
        if (defaultPurchase == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            defaultPurchase!!.writeToParcel(parcel, flags)
        }
        if (defaultSale == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            defaultSale!!.writeToParcel(parcel, flags)
        }
        if (defaultService == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            defaultService!!.writeToParcel(parcel, flags)
        }
        if (defaultStockTaking == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            defaultStockTaking!!.writeToParcel(parcel, flags)
        }
        if (defaultStockTransfer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            defaultStockTransfer!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(purchasePrice1)
        parcel.writeString(purchasePrice2)
        parcel.writeString(purchasePrice3)
        parcel.writeString(salePrice1)
        parcel.writeString(salePrice2)
        parcel.writeString(salePrice3)
        parcel.writeString(salePriceLowest)
        parcel.writeString(servicePrice)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsSpecificationSeriableDto> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read below happens in the
         * same order writeToParcel wrote it. A 0 marker yields null and skips reading the value
         * entirely.
         */
        override fun createFromParcel(parcel: Parcel): GoodsSpecificationSeriableDto {
            return GoodsSpecificationSeriableDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else GoodsDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by the Parcelable contract for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GoodsSpecificationSeriableDto?> {
            return arrayOfNulls(size)
        }
    }
}
