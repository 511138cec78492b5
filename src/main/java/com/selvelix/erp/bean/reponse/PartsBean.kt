/*
 * Describes a part with nullable text fields, lists of batches and specifications, nested status,
 * type, category and value beans, and an integer service price, and implements Parcelable by hand.
 * The secondary constructor rebuilds an instance by reading the Parcel in exactly the order
 * writeToParcel writes it. CREATOR hands that constructor to the platform and sizes arrays.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

data class PartsBean(
    val barcode: String?,
    val batches: List<Batche>?,
    val calculationPreInventory: CommonTypeWithValueBean?,
    val category: GoodsCategoryBean?,
    val comment: String?,
    val id: String?,
    val model: String?,
    val name: String?,
    val nameHint: String?,
    val oem: String?,
    val placeOfProduction: String?,
    val preparedDatetime: String?,
    val serialNo: String?,
    val servicePrice: Int,
    val specifications: List<Specification>?,
    val status: Status?,
    val type: Type?,
    val uniqueServicePrice: CommonTypeWithValueBean?,
    val vehicleSpecStr: String?,
    val verified: CommonTypeWithValueBean?,
    val warehouseUnit: String?
): Parcelable {
    /**
     * Each read must match writeToParcel in order and type. The three CommonTypeWithValueBean
     * fields sit at slots 3, 18 and 20, so swapping two reads of the same type puts values in the
     * wrong property without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(Batche.CREATOR),
        parcel.readParcelable(CommonTypeWithValueBean::class.java.classLoader),
        parcel.readParcelable(GoodsCategoryBean::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(Specification.CREATOR),
        parcel.readParcelable(Status::class.java.classLoader),
        parcel.readParcelable(Type::class.java.classLoader),
        parcel.readParcelable(CommonTypeWithValueBean::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(CommonTypeWithValueBean::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
        // writeTypedList pairs with createTypedArrayList in the constructor. A null list is
        // written as null, so batches and specifications come back null rather than empty.
        parcel.writeTypedList(batches)
        parcel.writeParcelable(calculationPreInventory, flags)
        parcel.writeParcelable(category, flags)
        parcel.writeString(comment)
        parcel.writeString(id)
        parcel.writeString(model)
        parcel.writeString(name)
        parcel.writeString(nameHint)
        parcel.writeString(oem)
        parcel.writeString(placeOfProduction)
        parcel.writeString(preparedDatetime)
        parcel.writeString(serialNo)
        // servicePrice is the only primitive Int, written with writeInt and read back with readInt
        // at the fourteenth slot.
        parcel.writeInt(servicePrice)
        parcel.writeTypedList(specifications)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(type, flags)
        parcel.writeParcelable(uniqueServicePrice, flags)
        parcel.writeString(vehicleSpecStr)
        parcel.writeParcelable(verified, flags)
        parcel.writeString(warehouseUnit)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartsBean> {
        override fun createFromParcel(parcel: Parcel): PartsBean {
            return PartsBean(parcel)
        }

        /**
         * Returns size null slots, so a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<PartsBean?> {
            return arrayOfNulls(size)
        }
    }
}
