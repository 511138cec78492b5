/*
 * Represents one goods line of a spray stock-in, with its quantities held as strings, and can be
 * passed between Android components as a Parcelable. It derives the quantity still to be delivered
 * from the purchase and delivered counts, and builds a list of labelled detail rows from this line
 * and its parent stock-in and purchase.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.string2Bigdecimal
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@kotlinx.android.parcel.Parcelize
data class SprayStockInGoodsDto(
    var id: Long? = null,
    var sprayStockIn: SprayStockInDto? = null,
    // 商品
    var goods: GoodsDto? = null,
    var count: String? = null,
    var purchaseCount: String? = null,
    // 已发货数量
    var deliverCount: String? = null,
    // 已入库数量
    var stockedCount: String? = null,
    //备注
    var comment: String? = null
) : Parcelable {

    // purchaseCount minus deliverCount
    fun getRemainDeliveryCount(): BigDecimal {
        // The result is not clamped, so it goes negative when more was delivered than purchased.
        return string2Bigdecimal(purchaseCount)
                .subtract(string2Bigdecimal(deliverCount))
    }
    fun getRemainDeliveryCountInt(): BigDecimal {
        // FLOOR rounds toward negative infinity, so 2.7 becomes 2 and -0.5 becomes -1.
        return getRemainDeliveryCount().setScale(0, RoundingMode.FLOOR)
    }

    /**
     * Rows are added in display order, and a field comes through as null when any link in its
     * chain is null.
     */
    fun getDeliveryDetailList(): ArrayList<BasicInformationMultiEntity> {
        val list = ArrayList<BasicInformationMultiEntity>()
        var child = BasicInformationEntity("单号", sprayStockIn?.serialNo)
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("源单号", sprayStockIn?.sprayPurchase?.purchase?.serialNo)
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("收货网点", sprayStockIn?.sprayPurchase?.purchase?.warehouse?.name)
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("本次发货数量", count)
        list.add(BasicInformationMultiEntity(child))
        // This entry has no label or value and sits between the shipment rows and the document
        // rows.
        list.add(BasicInformationMultiEntity())

        child = BasicInformationEntity("制单人", sprayStockIn?.preparedBy)
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("经手人", sprayStockIn?.auditBy)
        list.add(BasicInformationMultiEntity(child))
        // Only the text before the first "T" is kept, so a date-time shows as just its date, and a
        // value with no "T" stays whole.
        child = BasicInformationEntity("单据日期", sprayStockIn?.preparedDatetime?.split("T")?.getOrNull(0))
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("审核日期", sprayStockIn?.auditDatetime?.split("T")?.getOrNull(0))
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("预计到货日期", sprayStockIn?.arrivalDate?.split("T")?.getOrNull(0))
        list.add(BasicInformationMultiEntity(child))
        child = BasicInformationEntity("备注", comment)
        list.add(BasicInformationMultiEntity(child))
        return list
    }

}
