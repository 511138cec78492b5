/*
 * Holds one spray purchase record, turns it into an ordered list of label/value rows for display,
 * and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. The id and purchase
 * fields are each preceded by an int flag, 0 for null and 1 for present. The other nullable
 * objects rely on writeParcelable and readParcelable to mark null.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.lib_base.dto.CommonTypeBean

class SprayPurchaseDto(var id: Long? = null,
                  var purchase: EnocloudPurchaseDto? = null,
                  var basfRequestSent: CommonTypeBean? = null,
                  var status:CommonTypeBean?=null,
                  var auditDatetime:String?=null,
                  var stockCount: String? = null,
                  var tenant: TenantDto? = null,
                  var comment:String?=null) : Parcelable{

    /**
     * Adds fifteen rows in a fixed order, with an empty entry after the stock-in row splitting
     * them into two groups. Missing nested values stay null, except the stock-in count, which
     * falls back to "0".
     */
    fun getPurchaseBasicInformationList():ArrayList<BasicInformationMultiEntity>{
        val list = ArrayList<BasicInformationMultiEntity>()
        list.add(BasicInformationMultiEntity(BasicInformationEntity("采购单号",purchase?.serialNo)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("状态",status?.message)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("是否发送成功",basfRequestSent?.message)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("供应商",purchase?.supplier?.name)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("服务商",tenant?.basfCustomerAgency?.name)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("收货网点",tenant?.shortName)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("采购数量",purchase?.totalCount)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("发货数",stockCount)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("入库数量",(purchase?.stockInCount?:"0"))))
        list.add(BasicInformationMultiEntity())
        list.add(BasicInformationMultiEntity(BasicInformationEntity("制单人",purchase?.preparedBy?.name)))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("经手人",purchase?.auditBy?.name)))
        // Keeps only the text before the first "T", so a timestamp loses its time part. A value
        // without "T" is kept whole, and a null value stays null.
        list.add(BasicInformationMultiEntity(BasicInformationEntity("单据日期",purchase?.datetime?.split("T")?.firstOrNull())))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("审核日期",purchase?.auditDatetime?.split("T")?.firstOrNull())))
        list.add(BasicInformationMultiEntity(BasicInformationEntity("备注",purchase?.comment)))
        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether a long follows, so the long is written only when id is
        // present.
        parcel.writeInt(id.let {
            if (it == null) 0 else 1
        })
        id?.let { parcel.writeLong(it) }
        parcel.writeInt(purchase.let {
            if (it == null) 0 else 1
        })
        // Purchase is written inline rather than through writeParcelable, so the reader must call
        // EnocloudPurchaseDto.CREATOR directly after checking the flag.
        purchase?.writeToParcel(parcel,flags)
        parcel.writeParcelable(basfRequestSent,flags)
        parcel.writeParcelable(status,flags)
        parcel.writeString(auditDatetime)
        parcel.writeString(stockCount)
        parcel.writeParcelable(tenant,flags)
        parcel.writeString(comment)

    }

    class Creator : Parcelable.Creator<SprayPurchaseDto> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads run in the write order.
         * Reordering the constructor parameters would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel) = SprayPurchaseDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else EnocloudPurchaseDto.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(SprayPurchaseDto::class.java.classLoader),
                parcel.readParcelable(SprayPurchaseDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SprayPurchaseDto::class.java.classLoader),
                parcel.readString()
        )
        override fun newArray(size: Int): Array<SprayPurchaseDto?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SprayPurchaseDto> = Creator()

    }

}
