/*
 * Represents one inventory query row and carries it between components as a Parcelable. The
 * nullable-Parcel constructor builds an empty instance when given null. Otherwise init fills the
 * fields from the parcel in the same order writeToParcel uses, so both lists must change together.
 * getInventoryInformationList is open for subclasses to supply display entries, and
 * getPriceStringByPermission hides prices from users without the purchase-price right.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.AmountUtils

open class IInventoryQueryDto(parcel: Parcel?) : Parcelable {
    var id: Long? = null
    var warehouseName: String? = null
    var branchShortName: String? = null
    var goodsId: Long? = null
    var goodsName: String? = null
    var goodsSerialNo: String? = null
    var goodsOem: String? = null
    var goodsCategoryName: String? = null
    var supplierName: String? = null
    var count: String? = null
    var amount: String? = null
    var brandName: String? = null
    var model: String? = null
    var barcode: String? = null

    // 产地
    var placeOfProduction: String? = null

    var comment: String? = null
    var primeCost: String? = null

    var primaryVehicleSpec: String? = null

    init {
        if (parcel != null) {
            // readValue pairs with writeValue, which stores a type tag, so a null id survives the
            // round trip without a separate marker. The safe cast also gives null if the stored
            // value is not a Long.
            id = parcel.readValue(Long::class.java.classLoader) as? Long
            warehouseName = parcel.readString()
            branchShortName = parcel.readString()
            goodsId = parcel.readValue(Long::class.java.classLoader) as? Long
            goodsName = parcel.readString()
            goodsSerialNo = parcel.readString()
            goodsOem = parcel.readString()
            goodsCategoryName = parcel.readString()
            supplierName = parcel.readString()
            count = parcel.readString()
            amount = parcel.readString()
            brandName = parcel.readString()
            model = parcel.readString()
            barcode = parcel.readString()
            placeOfProduction = parcel.readString()
            comment = parcel.readString()
            primeCost = parcel.readString()
            primaryVehicleSpec = parcel.readString()
        }
    }

    companion object CREATOR : Parcelable.Creator<IInventoryQueryDto> {
        /**
         * Always constructs the base class, never a subclass.
         */
        override fun createFromParcel(parcel: Parcel): IInventoryQueryDto {
            return IInventoryQueryDto(parcel)
        }

        override fun newArray(size: Int): Array<IInventoryQueryDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(warehouseName)
        parcel.writeString(branchShortName)
        parcel.writeValue(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(goodsSerialNo)
        parcel.writeString(goodsOem)
        parcel.writeString(goodsCategoryName)
        parcel.writeString(supplierName)
        parcel.writeString(count)
        parcel.writeString(amount)
        parcel.writeString(brandName)
        parcel.writeString(model)
        parcel.writeString(barcode)
        parcel.writeString(placeOfProduction)
        parcel.writeString(comment)
        parcel.writeString(primeCost)
        parcel.writeString(primaryVehicleSpec)
    }

    open fun getInventoryInformationList(): ArrayList<BasicInformationMultiEntity> {
        // The base version returns an empty list; the method is open so subclasses can supply
        // their own entries.
        return arrayListOf()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Looks for "PRICE_PURCHASE" in the current user's access rights. If it is present, the price
     * is formatted with AmountUtils.amountFormatWithMark. If the user, the rights list or that
     * right is missing, the result is "--".
     */
    protected fun getPriceStringByPermission(price: String?): String {
        val userBean = UserManager.getInstance().getUserBean()
        val rightsStatus = userBean?.accessRights?.find {
            it == "PRICE_PURCHASE"
        }
        return rightsStatus?.let { AmountUtils.amountFormatWithMark(price) } ?: "--"
    }
}
