/*
 * Carries a goods specification (its goods, name, weight, five default-usage flags and eight
 * prices kept as strings) and lets Android pass it between components as a Parcel. writeToParcel
 * and the CREATOR's createFromParcel form a pair that must stay in step, because fields are
 * written and read strictly in the same fixed order. Adding, removing or reordering a field means
 * changing both methods in the same way. Otherwise every later field is read from the wrong bytes.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class GoodsSpecificationDto(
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
    companion object CREATOR : Parcelable.Creator<GoodsSpecificationDto> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): GoodsSpecificationDto {
            // The arguments follow the primary constructor's parameter order, which is also the
            // write order. For example, the third value read is name, taken after the id and goods
            // blocks.
            return GoodsSpecificationDto(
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
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<GoodsSpecificationDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special objects, such as file descriptors, are flattened into this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id 42 this writes int 1 then long 42; for null it writes only int 0, so the reader
        // knows whether a long follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested goods writes itself in place, so GoodsDto.CREATOR must consume exactly
            // what GoodsDto writes, or the fields after it will not line up.
            goods!!.writeToParcel(parcel, flags)
        }

        // Strings need no flag, because writeString records null itself and readString gives it
        // back.
        parcel.writeString(name)

        parcel.writeString(weight)

        if (defaultPurchase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultPurchase!!.writeToParcel(parcel, flags)
        }

        if (defaultSale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultSale!!.writeToParcel(parcel, flags)
        }

        if (defaultService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultService!!.writeToParcel(parcel, flags)
        }

        if (defaultStockTaking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultStockTaking!!.writeToParcel(parcel, flags)
        }

        if (defaultStockTransfer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultStockTransfer!!.writeToParcel(parcel, flags)
        }

        // Prices travel as strings, so their text is kept exactly as given and null survives the
        // round trip.
        parcel.writeString(purchasePrice1)

        parcel.writeString(purchasePrice2)

        parcel.writeString(purchasePrice3)

        parcel.writeString(salePrice1)

        parcel.writeString(salePrice2)

        parcel.writeString(salePrice3)

        parcel.writeString(salePriceLowest)

        parcel.writeString(servicePrice)
    }
}
