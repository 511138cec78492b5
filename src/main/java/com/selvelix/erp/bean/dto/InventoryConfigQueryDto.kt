/*
 * Extends IInventoryQueryDto with specification data and pending stock counts for a view of
 * configured goods. The superclass constructor receives the parcel before this class's init block
 * reads its own seven strings and then the specification list. writeToParcel writes the same
 * values after calling super, in the same order, so the two sides must stay aligned. stockCount
 * combines the raw count with the first specification's weight. getInventoryInformationList turns
 * the fields into labelled display rows, with no-argument entries placed between groups of rows.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.div2
import com.selvelix.erp.string2Bigdecimal
import java.math.BigDecimal

class InventoryConfigQueryDto(parcel: Parcel? = null) : IInventoryQueryDto(parcel) {

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * declaration order, so this list already exists when readList fills it from the parcel.
     */
    var specifications:List<GoodsSpecificationSeriableDto> = arrayListOf()

    var goodsSpecificationDescription: String? = null

    var goodsSpecificationCountDescription: String? = null

    var firstGoodsSpecificationWeight: String? = null

    var firstGoodsSpecificationName: String? = null

    var remainingStockInCount: String? = null

    var remainingStockOutCount: String? = null

    var remainingStockTransferInCount: String? = null

    init {
        parcel?.apply {
            this@InventoryConfigQueryDto.goodsSpecificationDescription = readString()
            this@InventoryConfigQueryDto.goodsSpecificationCountDescription = readString()
            this@InventoryConfigQueryDto.firstGoodsSpecificationWeight = readString()
            this@InventoryConfigQueryDto.firstGoodsSpecificationName = readString()
            this@InventoryConfigQueryDto.remainingStockInCount = readString()
            this@InventoryConfigQueryDto.remainingStockOutCount = readString()
            this@InventoryConfigQueryDto.remainingStockTransferInCount = readString()
            // The list is read last, matching writeList at the end of writeToParcel.
            readList(specifications,EnocloudGoodsSpecificationDto::class.java.classLoader)
        }
    }

    // Count expressed in units of the first goods specification
    val stockCount: BigDecimal
        get() {
            // Both strings are converted with string2Bigdecimal and then combined with the div2
            // infix. For example, a count of "24" and a first-specification weight of "12" give 24
            // div2 12.
            val _count: BigDecimal = count.string2Bigdecimal()
            val _statistics: BigDecimal = firstGoodsSpecificationWeight.string2Bigdecimal()
            return _count div2 _statistics
        }

    /**
     * The rows are goods name, code, average price, quantity and amount, then OE number, category,
     * warehouse and the three pending counts, then supplier, branch and remark. Price and amount
     * go through getPriceStringByPermission rather than being shown raw.
     */
    override fun getInventoryInformationList(): ArrayList<BasicInformationMultiEntity> {
        val list = ArrayList<BasicInformationMultiEntity>().apply {
            add(BasicInformationMultiEntity(BasicInformationEntity("配件名称", goodsName)))
            add(BasicInformationMultiEntity(BasicInformationEntity("配件编码", goodsSerialNo)))
            add(BasicInformationMultiEntity(BasicInformationEntity("库存均价", getPriceStringByPermission(primeCost))))
            // toPlainString prints stockCount without an exponent, and the first specification's
            // name is appended as the unit. If that name is null, Kotlin string concatenation
            // appends the text "null".
            add(BasicInformationMultiEntity(BasicInformationEntity("库存数量", stockCount.toPlainString()+firstGoodsSpecificationName)))
            add(BasicInformationMultiEntity(BasicInformationEntity("库存金额", getPriceStringByPermission(amount))))
            add(BasicInformationMultiEntity())
            add(BasicInformationMultiEntity(BasicInformationEntity("OE号", goodsOem)))
            add(BasicInformationMultiEntity(BasicInformationEntity("配件类别", goodsCategoryName)))
            add(BasicInformationMultiEntity(BasicInformationEntity("仓库", warehouseName)))
            add(BasicInformationMultiEntity(BasicInformationEntity("采购预进", remainingStockInCount)))
            add(BasicInformationMultiEntity(BasicInformationEntity("调入在途", remainingStockTransferInCount)))
            add(BasicInformationMultiEntity(BasicInformationEntity("销售预出", remainingStockOutCount)))
            add(BasicInformationMultiEntity())
            add(BasicInformationMultiEntity(BasicInformationEntity("供应商", supplierName)))
            add(BasicInformationMultiEntity(BasicInformationEntity("门店", branchShortName)))
            add(BasicInformationMultiEntity(BasicInformationEntity("备注", comment)))
        }
        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // super runs first so the base fields come before this class's fields in the parcel. That
        // matches the read order, because the superclass constructor gets the parcel before this
        // init block runs.
        super.writeToParcel(parcel, flags)
        parcel.apply {
            writeString(goodsSpecificationDescription)
            writeString(goodsSpecificationCountDescription)
            writeString(firstGoodsSpecificationWeight)
            writeString(firstGoodsSpecificationName)
            writeString(remainingStockInCount)
            writeString(remainingStockOutCount)
            writeString(remainingStockTransferInCount)
            writeList(specifications)
        }
    }

    companion object CREATOR : Parcelable.Creator<InventoryConfigQueryDto> {
        override fun createFromParcel(parcel: Parcel): InventoryConfigQueryDto {
            // Delegates to the parcel constructor, which reads the superclass part and then this
            // class's part in write order.
            return InventoryConfigQueryDto(parcel)
        }

        override fun newArray(size: Int): Array<InventoryConfigQueryDto?> {
            return arrayOfNulls(size)
        }
    }
}
