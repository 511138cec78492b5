/*
 * Describes one inventory goods item and makes it Parcelable so it can travel in Intents or
 * Bundles. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * rebuilds the object by reading the same sequence, so adding or reordering a field means editing
 * both. Nullable numbers and the FlagStatus value get a 0/1 presence flag first, and the category
 * uses writeParcelable. Tags use the string-list helpers, and specifications are written as a
 * count followed by each item's inline data.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 庫存商品
 */
class EnocloudGoodsDto(var id: Long? = null, // 商品編號
                       var serialNo: String? = null, // 商品單號
                       var type: CommonTypeBean? = null, // 商品類別
                       var name: String? = null, // 商品名稱
                       var brand: String? = null, // 品牌
                       var model: String? = null, // 型號
                       var location: String? = null, // 庫存地點
                       var calculationPreInventory: FlagStatus? = null, // 預估最低庫存
                       var warehouseUnit: String? = null, // 庫存單位
                       var placeOfProduction: String? = null, // 產地
                       var comment: String? = null, // 備註
                       var nameHint: String? = null, // 商品俗名
                       var oem : String? = null, // OEM
                       var barcode : String? = null, // BARCODE
                       var figureNo: String? = null, // 圖號(移)
                       var preparedDatetime: String? = null, // 新增日期
                       var tags: MutableList<String> = ArrayList(), // 關鍵字
                       var specifications: MutableList<EnocloudGoodsSpecificationDto> = ArrayList(), // 規格
                       var shelfLifeMonths: Int? = null, // 效期
                       var purchaseGoodsId: Long? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, serialNo, type, the text fields, calculationPreInventory, more text fields,
     * tags, specifications, shelfLifeMonths, then purchaseGoodsId, and createFromParcel must read
     * the same list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(serialNo)
            writeParcelable(type, flags)
            writeString(name)
            writeString(brand)
            writeString(model)
            writeString(location)
            // FlagStatus is written inline after a presence flag, so the reader must consume the
            // flag before calling FlagStatus.CREATOR.
            if(calculationPreInventory == null){
                writeInt(0)
            }else{
                writeInt(1)
                calculationPreInventory!!.writeToParcel(parcel,flags)
            }
            writeString(warehouseUnit)
            writeString(placeOfProduction)
            writeString(comment)
            writeString(nameHint)
            writeString(oem)
            writeString(barcode)
            writeString(figureNo)
            writeString(preparedDatetime)
            // writeStringList writes a count and then each string. createStringArrayList reads
            // this back, so an empty tags list round-trips as an empty list.
            writeStringList(tags)
            writeInt(specifications.size)
            specifications.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The same flag scheme is used here with an Int payload, so zero months stays distinct
            // from null: zero months is written as flag 1 then 0, while null is flag 0 alone.
            if (shelfLifeMonths == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shelfLifeMonths!!)
            }
            if (purchaseGoodsId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(purchaseGoodsId!!)
            }
        }
    }

    class Creator : Parcelable.Creator<EnocloudGoodsDto> {
        /**
         * Each read consumes the next value the writer produced. readParcelable uses this class's
         * loader to find the creator for CommonTypeBean.
         */
        override fun createFromParcel(parcel: Parcel): EnocloudGoodsDto {
            return EnocloudGoodsDto(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                serialNo = parcel.readString(),
                type = parcel.readParcelable(EnocloudGoodsDto::class.java.classLoader),
                name = parcel.readString(),
                brand = parcel.readString(),
                model = parcel.readString(),
                location = parcel.readString(),
                calculationPreInventory = if(parcel.readInt()==0) null else FlagStatus.CREATOR.createFromParcel(parcel),
                warehouseUnit = parcel.readString(),
                placeOfProduction = parcel.readString(),
                comment = parcel.readString(),
                nameHint = parcel.readString(),
                oem = parcel.readString(),
                barcode= parcel.readString(),
                figureNo = parcel.readString(),
                preparedDatetime = parcel.readString(),
                tags = parcel.createStringArrayList()!!,
                specifications = (1..parcel.readInt()).map {
                    // Called once per counted specification. A count of 0 makes 1..0 empty, so
                    // nothing is read and the next int is taken as the shelfLifeMonths flag.
                    EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(parcel)
                } as MutableList<EnocloudGoodsSpecificationDto>,
                shelfLifeMonths = if (parcel.readInt() == 0) null else parcel.readInt(),
                purchaseGoodsId = if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<EnocloudGoodsDto?>{
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnocloudGoodsDto> = Creator()

    }
}
