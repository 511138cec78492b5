/*
 * Extends IInventoryQueryDto with batch, tax, pricing, storage and purchase details for one stock
 * item. The superclass constructor receives the parcel first, then the init block reads twelve
 * more values. writeToParcel writes those twelve after super in the same order, so any added field
 * must be placed identically in both. getInventoryInformationList builds the display rows in three
 * groups: identity, location and quantity; before-tax and tax-inclusive prices plus the repair
 * price; then supplier and purchase details. No-argument entries sit between the groups.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.lib_base.dto.CommonTypeBean

class InventoryQueryDto(parcel: Parcel? = null) : IInventoryQueryDto(parcel) {

    var goodsSpecificationNames: String? = null

    /**
     * Shown twice in the information list, once under the batch-number label and once under the
     * purchase-order-number label.
     */
    var batchNo: String? = null

    //税率
    var taxRate: String? = null

    //维修价
    var servicePrice: String? = null

    //入库日期
    var datetime: String? = null

    //品质类型
    var goodsType: CommonTypeBean? = null

    //仓库货架位置
    var warehouseShelf: String? = null

    //仓库单位
    var warehouseUnit: String? = null

    //采购单备注
    var purchaseComment: String? = null

    //车牌
    var plateNo: String? = null

    //不含税单价
    var primeCostBeforeTax: String? = null

    //不含税总价
    var amountBeforeTax: String? = null

    /**
     * Reads must follow the exact order of writeToParcel after super. A mismatch shifts every
     * later value into the wrong field.
     */
    init {
        parcel?.apply {
            this@InventoryQueryDto.goodsSpecificationNames = readString()
            this@InventoryQueryDto.batchNo = readString()
            this@InventoryQueryDto.taxRate = readString()
            this@InventoryQueryDto.servicePrice = readString()
            this@InventoryQueryDto.datetime = readString()
            // goodsType is a nested Parcelable read with CommonTypeBean's class loader. It pairs
            // with writeParcelable, which also carries a null value through.
            this@InventoryQueryDto.goodsType = readParcelable(CommonTypeBean::class.java.classLoader)
            this@InventoryQueryDto.warehouseShelf = readString()
            this@InventoryQueryDto.warehouseUnit = readString()
            this@InventoryQueryDto.purchaseComment = readString()
            this@InventoryQueryDto.plateNo = readString()
            this@InventoryQueryDto.primeCostBeforeTax = readString()
            this@InventoryQueryDto.amountBeforeTax = readString()
        }
    }

    override fun getInventoryInformationList(): ArrayList<BasicInformationMultiEntity> {
        val basicInformationMultiList = ArrayList<BasicInformationMultiEntity>()
        val goodsNameInformationEntity = BasicInformationEntity("配件名称", goodsName)
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsNameInformationEntity))
        val goodsSerialNoEntity = BasicInformationEntity("配件编码", goodsSerialNo)
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsSerialNoEntity))
        val goodsOemEntity = BasicInformationEntity("OE号", goodsOem)
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsOemEntity))
        val goodsCategoryNameInformationEntity = BasicInformationEntity("配件类别", goodsCategoryName)
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsCategoryNameInformationEntity))
        val primaryVehicleSpecEntity = BasicInformationEntity("适用车型", primaryVehicleSpec)
        basicInformationMultiList.add(BasicInformationMultiEntity(primaryVehicleSpecEntity))
        val batchNoInformationEntity = BasicInformationEntity("批次号", batchNo)
        basicInformationMultiList.add(BasicInformationMultiEntity(batchNoInformationEntity))
        val warehouseNameInformationEntity = BasicInformationEntity("仓库", warehouseName)
        basicInformationMultiList.add(BasicInformationMultiEntity(warehouseNameInformationEntity))
        // Quantity is the raw count joined directly to warehouseUnit. InventoryConfigQueryDto, by
        // contrast, rescales the count by the first specification's weight.
        val stockCount = BasicInformationEntity("库存数量", count + warehouseUnit)
        basicInformationMultiList.add(BasicInformationMultiEntity(stockCount))
        basicInformationMultiList.add(BasicInformationMultiEntity())
        // The before-tax unit price and amount come from the BeforeTax fields, and the
        // tax-inclusive ones come from the base primeCost and amount. All four pass through
        // getPriceStringByPermission.
        val goodsCostInformationEntity = BasicInformationEntity("不含税单价", getPriceStringByPermission(primeCostBeforeTax))
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsCostInformationEntity))
        val goodsCostInformationBeforeTaxEntity = BasicInformationEntity("含税单价", getPriceStringByPermission(primeCost))
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsCostInformationBeforeTaxEntity))
        val goodsAmountInformationEntity = BasicInformationEntity("不含税金额", getPriceStringByPermission(amountBeforeTax))
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsAmountInformationEntity))
        val goodsAmountInformationBeforeTaxEntity = BasicInformationEntity("含税金额", getPriceStringByPermission(amount))
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsAmountInformationBeforeTaxEntity))
        // The repair price does not pass through getPriceStringByPermission;
        // AmountUtils.amountWithMark formats it directly.
        val servicePriceInformationEntity = BasicInformationEntity("维修价", AmountUtils.amountWithMark(servicePrice))
        basicInformationMultiList.add(BasicInformationMultiEntity(servicePriceInformationEntity))
        basicInformationMultiList.add(BasicInformationMultiEntity())
        val supplierNameInformationEntity = BasicInformationEntity("供应商", supplierName)
        basicInformationMultiList.add(BasicInformationMultiEntity(supplierNameInformationEntity))
        val branchNameInformationEntity = BasicInformationEntity("门店", branchShortName)
        basicInformationMultiList.add(BasicInformationMultiEntity(branchNameInformationEntity))
        val purchaseNoInformationEntity = BasicInformationEntity("采购单号", batchNo)
        basicInformationMultiList.add(BasicInformationMultiEntity(purchaseNoInformationEntity))
        // A null goodsType gives a null value for the quality-type row instead of failing.
        val goodsTypeInformationEntity = BasicInformationEntity("品质类型", goodsType?.message)
        basicInformationMultiList.add(BasicInformationMultiEntity(goodsTypeInformationEntity))
        // Keeps only the text before the first "T", so a date-time string shows just its date
        // part. A string with no "T" is shown whole, and a null datetime stays null.
        val datetimeInformationEntity = BasicInformationEntity("入库日期", datetime?.split("T")?.firstOrNull())
        basicInformationMultiList.add(BasicInformationMultiEntity(datetimeInformationEntity))
        val commentInformationEntity = BasicInformationEntity("采购配件备注", comment)
        basicInformationMultiList.add(BasicInformationMultiEntity(commentInformationEntity))
        return basicInformationMultiList

    }

    /**
     * This order defines the parcel layout that the init block consumes. The flags are also passed
     * on to the nested goodsType parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.apply {
            writeString(goodsSpecificationNames)
            writeString(batchNo)
            writeString(taxRate)
            writeString(servicePrice)
            writeString(datetime)
            writeParcelable(goodsType, flags)
            writeString(warehouseShelf)
            writeString(warehouseUnit)
            writeString(purchaseComment)
            writeString(plateNo)
            writeString(primeCostBeforeTax)
            writeString(amountBeforeTax)
        }
    }

    companion object CREATOR : Parcelable.Creator<InventoryQueryDto> {
        override fun createFromParcel(parcel: Parcel): InventoryQueryDto {
            // Delegates to the parcel constructor, so superclass fields and then these twelve
            // values are read in write order.
            return InventoryQueryDto(parcel)
        }

        override fun newArray(size: Int): Array<InventoryQueryDto?> {
            return arrayOfNulls(size)
        }
    }
}
