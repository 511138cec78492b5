/*
 * Models one goods line on a service record, lets it travel between Android components as a
 * Parcel, and also serves as a leaf node in a BaseNode tree. Helper methods derive display values
 * from the raw string fields: a picked amount from count and price, a return check, and an
 * inventory count taken from the linked inventory or, failing that, the first goods batch.
 * writeToParcel and CREATOR.createFromParcel share one field order, so each field must be written
 * and read at the same position. Nullable ids and nested DTOs are preceded by an int flag, 0 for
 * null and 1 for present.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

class ServiceGoodsDto(
    var id: Long? = null,
    var service: ServiceDto? = null, //工单
    var goodsSpecification: GoodsSpecificationDto? = null, //商品规格
    var name: String? = null, //商品名字
    var inventory: InventoryDto? = null,
    var chargingMethod: ChargeMethod? = null,
    var price: String? = null,
    var discountRate: String? = null,
    var planCount: String? = null,
    var count: String? = null,
    var fakeCount: String? = null,
    var returnedCount: String? = null,
    var inflatedFlag: CommonTypeWithValueBean? = null,
    var goods: GoodsDto? = null,
    var inventoryCount: String? = null,
    var pickedBy: String? = null,
    var materialCount: String? = null,
    var returnedServiceGoods: ServiceGoodsDto? = null,
    var returned: CommonTypeWithValueBean? = null,
    var cost: String? = null,
    var returnFinished: CommonTypeWithValueBean? = null,
    var amount: String? = null,
    var amountBeforeDiscount: String? = null,
    var serialNo: String? = null,
    var oem: String? = null,
    var remark: String? = null,
    var warrantyFlag: CommonTypeWithValueBean? = null,
    var parentServiceGoods: ServiceGoodsDto? = null,
    var reworkFlag: CommonTypeWithValueBean? = null,
    var pickFlag: CommonTypeWithValueBean? = null
) : BaseNode(), Parcelable {

    /**
     * Not written to the parcel and not a constructor parameter, so every instance rebuilt by
     * createFromParcel starts collapsed.
     */
    var isExpand: Boolean = false

    //是否是退料的产品
    fun isNotReturnedServiceGoods(): Boolean {
        // An id of 0 counts the same as a missing link, so a line whose returnedServiceGoods is
        // null or carries id 0 yields true, while one pointing at id 5 yields false.
        return (returnedServiceGoods?.id == null) || (returnedServiceGoods?.id == 0L)
    }

    fun getPickedAmount(): String {
        // Multiplies count by price as BigDecimal values, passes the product through toDecimal2
        // and uses toPlainString so the text has no exponent notation; for count "2" and price
        // "3.5" the product before toDecimal2 is 7.0.
        return (string2Bigdecimal(count)
            .multiply(string2Bigdecimal(price))
            .toDecimal2()).toPlainString()
    }

    fun getInventoryCount2(): String? {
        // Prefers the linked inventory's count only when that inventory has a non-null, nonzero
        // id; otherwise falls back to the first batch of the specification's goods, and returns
        // null when there are no batches. The inventoryCount field is not read here.
        return if (inventory?.id != null && inventory?.id != 0L) {
            inventory?.count
        } else {
            goodsSpecification?.goods?.batches?.firstOrNull()?.count
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks null and a 1 is followed by the value; createFromParcel checks the same
        // flag before reading, and dropping it on either side would shift every later read.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            service!!.writeToParcel(parcel, flags)
        }
        if (goodsSpecification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsSpecification!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (inventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inventory!!.writeToParcel(parcel, flags)
        }
        if (chargingMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargingMethod!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(price)
        parcel.writeString(discountRate)
        parcel.writeString(planCount)
        parcel.writeString(count)
        parcel.writeString(fakeCount)
        parcel.writeString(returnedCount)
        // writeParcelable records the class along with the data, which is why the reading side
        // passes a class loader to readParcelable.
        parcel.writeParcelable(inflatedFlag, flags)
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goods!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(inventoryCount)
        parcel.writeString(pickedBy)
        parcel.writeString(materialCount)
        if (returnedServiceGoods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested ServiceGoodsDto values are written by recursion with the same layout, so a
            // chain of returned or parent lines is flattened into this parcel.
            returnedServiceGoods!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(returned, flags)
        parcel.writeString(cost)
        parcel.writeParcelable(returnFinished, flags)
        parcel.writeString(amount)
        parcel.writeString(amountBeforeDiscount)
        parcel.writeString(serialNo)
        parcel.writeString(oem)
        parcel.writeString(remark)
        parcel.writeParcelable(warrantyFlag, flags)
        if (parentServiceGoods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentServiceGoods!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(reworkFlag, flags)
        parcel.writeParcelable(pickFlag, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returning null makes this a leaf with no child nodes in the tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    companion object CREATOR : Parcelable.Creator<ServiceGoodsDto> {
        override fun createFromParcel(parcel: Parcel): ServiceGoodsDto {
            // Arguments are positional and follow the constructor's parameter order, which matches
            // the order in writeToParcel; adding or moving a field means changing the constructor,
            // writeToParcel and this call together.
            return ServiceGoodsDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt()==0) null else ServiceDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else GoodsSpecificationDto.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else InventoryDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChargeMethod.CREATOR.createFromParcel(parcel),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readParcelable(
                    ServiceGoodsDto::class.java.classLoader
                ),
                if (parcel.readInt() == 0) null else GoodsDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else ServiceGoodsDto.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(
                    ServiceGoodsDto::class.java.classLoader
                ),
                parcel.readString(),
                parcel.readParcelable(ServiceGoodsDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ServiceGoodsDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else ServiceGoodsDto.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ServiceGoodsDto::class.java.classLoader),
                parcel.readParcelable(ServiceGoodsDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ServiceGoodsDto?> {
            return arrayOfNulls(size)
        }
    }
}
