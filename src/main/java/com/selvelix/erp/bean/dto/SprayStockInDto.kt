/*
 * Holds one spray stock-in record and turns it into display rows and image-grid items for the UI.
 * getDeliveryDetailList builds labelled detail rows from the record and its nested purchase, while
 * getLogisticImagesList turns imgUrls into image entries. The record crosses Android component
 * boundaries as a Parcelable: writeToParcel writes the fields in a fixed sequence, and
 * Creator.createFromParcel reads them back in that same sequence. Any field added, removed or
 * reordered must change both methods together, or every value read after that point is misaligned.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

class SprayStockInDto(
    var id: Long? = null,
    var sprayPurchase: SprayPurchaseDto? = null,
    var serialNo: String? = null,
    var status: CommonTypeBean? = null,
    var preparedBy: String? = null,
    var preparedDatetime: String? = null,
    var auditBy: String? = null,
    var auditDatetime: String? = null,
    var arrivalDate: String? = null,
    var imgUrl: String? = null,
    var sprayStockInGoods: MutableList<SprayStockInGoodsDto> = arrayListOf(),
    var totalCount: String? = null,
    var totalStockedInCount: String? = null,
    var deliveredCount: String? = null,
    var comment: String? = null,
    var imgUrls: MutableList<String> = arrayListOf(),
) : Parcelable {

    /**
     * Returns a fresh list on each call, with rows in a fixed order. Rows that come from the
     * nested purchase are null when sprayPurchase or its purchase is null, rather than failing.
     */
    fun getDeliveryDetailList(): ArrayList<BasicInformationMultiEntity> {
        val result = ArrayList<BasicInformationMultiEntity>()
        result.add(BasicInformationMultiEntity(BasicInformationEntity("单号", serialNo)))
        result.add(
            BasicInformationMultiEntity(
                BasicInformationEntity("源单号", sprayPurchase?.purchase?.serialNo)
            )
        )
        result.add(
            BasicInformationMultiEntity(
                BasicInformationEntity("收货网点", sprayPurchase?.purchase?.warehouse?.name)
            )
        )
        // Sums the count of every goods line from zero, so an empty goods list shows "0". For
        // example, counts "3" and "2.5" give "5.5". toPlainString keeps the result out of exponent
        // notation.
        result.add(
            BasicInformationMultiEntity(
                BasicInformationEntity(
                    "本次发货数量",
                    sprayStockInGoods.fold(BigDecimal.valueOf(0)) { acc, goods ->
                        acc.add(goods.count.string2Bigdecimal())
                    }.toPlainString()
                )
            )
        )
        result.add(BasicInformationMultiEntity())
        result.add(BasicInformationMultiEntity(BasicInformationEntity("制单人", preparedBy)))
        result.add(BasicInformationMultiEntity(BasicInformationEntity("经手人", auditBy)))
        // Keeps only the text before the first "T", so a date-time string shows its date part
        // alone. A string with no "T" is kept whole, and a null field gives a null value.
        result.add(
            BasicInformationMultiEntity(
                BasicInformationEntity("单据日期", preparedDatetime?.split("T")?.firstOrNull())
            )
        )
        result.add(
            BasicInformationMultiEntity(
                BasicInformationEntity("审核日期", auditDatetime?.split("T")?.firstOrNull())
            )
        )
        result.add(
            BasicInformationMultiEntity(
                BasicInformationEntity("预计到货日期", arrivalDate?.split("T")?.firstOrNull())
            )
        )
        result.add(BasicInformationMultiEntity(BasicInformationEntity("备注", comment)))
        return result
    }

    /**
     * The add entry, when present, is placed first, ahead of the images. For example, 3 URLs give
     * 4 items, and 5 URLs give just the 5 images.
     */
    fun getLogisticImagesList(): ArrayList<VehicleImageMultiEntity> {
        val result = ArrayList<VehicleImageMultiEntity>()
        val items =
            imgUrls.map {
                // Each URL becomes a type-2 entry that carries only the URL, while the add entry
                // uses type 1.
                VehicleImageMultiEntity(
                    2,
                    ServiceVehicleImgUrlDto(null, null, it)
                )
            }
        // An "add image" entry is shown while fewer than 5 images exist
        if (items.size < 5) result.add(VehicleImageMultiEntity(1))
        result.addAll(items)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable id and sprayPurchase are preceded by a 0 or 1 marker, because the reader checks
     * that int to know whether a value follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        sprayPurchase.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(serialNo)
        parcel.writeParcelable(status, flags)
        parcel.writeString(preparedBy)
        parcel.writeString(preparedDatetime)
        parcel.writeString(auditBy)
        parcel.writeString(auditDatetime)
        parcel.writeString(arrivalDate)
        parcel.writeString(imgUrl)
        // The size is written before the goods so the reader knows how many goods to read back.
        parcel.writeInt(sprayStockInGoods.size)
        sprayStockInGoods.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(totalCount)
        parcel.writeString(totalStockedInCount)
        parcel.writeString(deliveredCount)
        parcel.writeString(comment)
        parcel.writeStringList(imgUrls)
    }

    class Creator : Parcelable.Creator<SprayStockInDto> {
        /**
         * The arguments follow the constructor's parameter order, which matches the write order in
         * writeToParcel. A zero marker yields null for id or sprayPurchase without reading any
         * further bytes for it.
         */
        override fun createFromParcel(parcel: Parcel): SprayStockInDto {
            return SprayStockInDto(
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.run { SprayPurchaseDto.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readParcelable(SprayStockInDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                MutableList(parcel.readInt()) {
                    // MutableList calls this block once per index in order, consuming exactly the
                    // number of goods records that were written.
                    parcelableCreator<SprayStockInGoodsDto>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<SprayStockInDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SprayStockInDto> = Creator()
    }
}
