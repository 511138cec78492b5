/*
 * Holds a stock transfer-out document, moves it across a Parcel and turns it into rows for
 * display. Serialization uses an int presence flag before each nullable Long and nested DTO,
 * writes the goods list as a count followed by each item, and writes image URLs as a string list.
 * getStockTransferOutBasicInformationList builds label/value rows and adds the audit date row only
 * for audited or closed status. getStockTransferOutLogistics builds image grid items, where type 1
 * is the add-image slot and type 2 an existing image.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.bean.enum_.StockTransferOutStatus
import com.selvelix.erp.replaceTimeString
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * Both lists default to empty lists, so callers can iterate without null checks.
 */
class EnocloudStockTransferOutDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var fromWarehouse: EnocloudWarehouseDto? = null,
    var toWarehouse: EnocloudWarehouseDto? = null,
    var preparedDatetime: String? = null,
    var status: CommonTypeBean? = null,
    var comment: String? = null,
    var totalCount: String? = null,
    var preparedBy: EnocloudUserDto? = null,
    var auditBy: EnocloudUserDto? = null,
    var auditDateTime: String? = null,
    var branchId: Long? = null,
    var replenishmentId: Long? = null,
    var stockTransferOutGoods: List<EnocloudStockTransferOutGoodsDto> = arrayListOf(),
    var imgUrls: List<String> = arrayListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnocloudStockTransferOutDto> {
            override fun createFromParcel(parcel: Parcel): EnocloudStockTransferOutDto {
                return EnocloudStockTransferOutDto(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    serialNo = parcel.readString(),
                    fromWarehouse = if (parcel.readInt() == 0) null else EnocloudWarehouseDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    toWarehouse = if (parcel.readInt() == 0) null else EnocloudWarehouseDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    preparedDatetime = parcel.readString(),
                    status = parcel.readParcelable(EnocloudStockTransferOutDto::class.java.classLoader),
                    comment = parcel.readString(),
                    totalCount = parcel.readString(),
                    preparedBy = if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    auditBy = if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    auditDateTime = parcel.readString(),
                    branchId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    replenishmentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    stockTransferOutGoods = mutableListOf<EnocloudStockTransferOutGoodsDto>().apply {
                        // Example: two goods are written as 2 followed by two goods blocks, and
                        // this loop reads them for i = 0 and 1; a count of 0 gives an empty list.
                        val goodsSize = parcel.readInt()
                        for (i in 0 until goodsSize) {
                            add(
                                EnocloudStockTransferOutGoodsDto.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }

                    },
                    imgUrls = parcel.createStringArrayList()!!
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<EnocloudStockTransferOutDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let and run are used for the same format here: flag 1 plus the value, or flag 0 alone.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(serialNo)

        fromWarehouse?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        toWarehouse?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(preparedDatetime)
        // writeParcelable records null itself, so status needs no separate flag; the read side
        // resolves CommonTypeBean with this class's class loader.
        parcel.writeParcelable(status, flags)
        parcel.writeString(comment)
        parcel.writeString(totalCount)
        // Each user is written as a flag and then its own inline data, matching the
        // flag-then-CREATOR read order.
        preparedBy?.run {
            parcel.writeInt(1)
            preparedBy!!.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        auditBy?.run {
            parcel.writeInt(1)
            auditBy!!.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(auditDateTime)
        // branchId and replenishmentId follow the same flag scheme as id, and are read in this
        // order just before the goods count.
        branchId?.run {
            parcel.writeInt(1)
            parcel.writeLong(branchId!!)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        replenishmentId?.run {
            parcel.writeInt(1)
            parcel.writeLong(replenishmentId!!)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // The size must come before the items, because the reader loops exactly that many times.
        parcel.writeInt(stockTransferOutGoods.size)
        stockTransferOutGoods.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeStringList stores the size and then each string; imgUrls is non-null, so
        // createStringArrayList returns a list on reading, which the !! there relies on.
        parcel.writeStringList(imgUrls)
    }

    /**
     * Builds the rows in a fixed display order; absent nested objects become null values through
     * the safe calls rather than failing.
     */
    fun getStockTransferOutBasicInformationList(): ArrayList<BasicInformationMultiEntity> {
        return arrayListOf<BasicInformationMultiEntity>().apply {
            add(BasicInformationMultiEntity(BasicInformationEntity("单号", serialNo)))
            add(BasicInformationMultiEntity(BasicInformationEntity("状态", status?.message)))
            add(BasicInformationMultiEntity(BasicInformationEntity("移出仓库", fromWarehouse?.name)))
            add(BasicInformationMultiEntity(BasicInformationEntity("移入仓库", toWarehouse?.name)))
            add(BasicInformationMultiEntity(BasicInformationEntity("移库数量", totalCount)))
            // An entry built without any BasicInformationEntity sits between the count row and the
            // preparer row.
            add(BasicInformationMultiEntity())
            add(BasicInformationMultiEntity(BasicInformationEntity("制单人", preparedBy?.name)))
            add(BasicInformationMultiEntity(BasicInformationEntity("经手人", auditBy?.name)))
            add(
                BasicInformationMultiEntity(
                    BasicInformationEntity(
                        "单据日期", replaceTimeString(preparedDatetime)
                    )
                )
            )
            // Example: nine rows precede this check, so an audited or closed transfer ends with 11
            // entries including the comment row, and any other status ends with 10.
            if (status?.code == StockTransferOutStatus.AUDITED.code || status?.code == StockTransferOutStatus.CLOSED.code) {
                add(
                    BasicInformationMultiEntity(
                        BasicInformationEntity(
                            "出库日期", replaceTimeString(auditDateTime)
                        )
                    )
                )
            }
            add(BasicInformationMultiEntity(BasicInformationEntity("备注", comment)))
        }
    }

    /**
     * Each URL becomes a type-2 entry wrapping a ServiceVehicleImgUrlDto, in the same order as
     * imgUrls.
     */
    fun getStockTransferOutLogistics(): ArrayList<VehicleImageMultiEntity> {
        val finalList = arrayListOf<VehicleImageMultiEntity>()
        val transferOutLogisticsList =
            imgUrls.map { path ->
                VehicleImageMultiEntity(
                    2,
                    ServiceVehicleImgUrlDto(imgUrl = path)
                )
            }
        // An add-image slot leads the list while fewer than five images exist and the transfer is still proposed or audited
        if (transferOutLogisticsList.size < 5 && (status?.code == StockTransferOutStatus.PROPOSAL.code || status?.code == StockTransferOutStatus.AUDITED.code)) {
            // Example: a proposed transfer with three images yields four items with the slot
            // first, while five images yield only the five images.
            finalList += VehicleImageMultiEntity(1)
        }
        // Images are appended after the optional slot, so the slot, when present, is always at
        // index 0.
        finalList += transferOutLogisticsList
        return finalList
    }
}
