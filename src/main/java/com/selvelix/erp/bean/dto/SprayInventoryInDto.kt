/*
 * Holds one spray inventory-in document, with its header fields, people, dates and goods lines,
 * and turns it into label/value rows for display. getSprayInventoryInBasicInformationList reads
 * the fields into a fixed row order and adds the audit-date row only for audited documents.
 * writeToParcel and CREATOR.createFromParcel are a pair and must keep the same field order.
 * Nullable Longs and nested warehouse or user DTOs carry a 1/0 presence int, CommonTypeBean values
 * go through writeParcelable, and the goods list is written after its size.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.BasicInformationEntity
import com.selvelix.erp.bean.BasicInformationMultiEntity
import com.selvelix.erp.bean.enum_.SprayInventoryInStatus
import com.selvelix.erp.replaceTimeString
import com.selvelix.lib_base.dto.CommonTypeBean

class SprayInventoryInDto(
        var id: Long? = null,
        var warehouse: EnocloudWarehouseDto? = null,
        var documentId: Long? = null,
        var documentType: CommonTypeBean? = null,
        var documentSerialNo: String? = null,
        var documentSourceSerialNo: String? = null,
        var documentStatus: CommonTypeBean? = null,
        var arrivalDate: String? = null,
        var preparedBy: EnocloudUserDto? = null,
        var preparedDatetime: String? = null,
        var auditBy: EnocloudUserDto? = null,
        var auditDatetime: String? = null,
        var comment: String? = null,
        var sprayInventoryInGoods: List<SprayInventoryInGoodsDto> = mutableListOf(),
        var count: String? = null
) : Parcelable {

    /**
     * Rows come out in the order added: six header rows, one entry built with no entity, then
     * preparer, auditor and document date, the optional audit-date row, and the comment. The list
     * therefore has 11 entries, or 12 when the status is audited.
     */
    fun getSprayInventoryInBasicInformationList() = arrayListOf<BasicInformationMultiEntity>().apply {
        add(BasicInformationMultiEntity(BasicInformationEntity("单号", documentSerialNo)))
        add(BasicInformationMultiEntity(BasicInformationEntity("源单号", documentSourceSerialNo)))
        add(BasicInformationMultiEntity(BasicInformationEntity("状态", documentStatus?.message)))
        add(BasicInformationMultiEntity(BasicInformationEntity("类型", documentType?.message)))
        add(BasicInformationMultiEntity(BasicInformationEntity("仓库", warehouse?.name)))
        add(BasicInformationMultiEntity(BasicInformationEntity("数量", count)))
        add(BasicInformationMultiEntity())
        add(BasicInformationMultiEntity(BasicInformationEntity("制单人", preparedBy?.name)))
        add(BasicInformationMultiEntity(BasicInformationEntity("经手人", auditBy?.name)))
        // Every "T" is replaced by a space, so a timestamp of the form dateTtime displays as date
        // time; a null preparedDatetime stays null.
        add(BasicInformationMultiEntity(BasicInformationEntity("单据日期", preparedDatetime?.replace("T", " "))))
        // The audit-date row depends on the status code equalling
        // SprayInventoryInStatus.AUDITED.code; a null documentStatus gives a null code for this
        // comparison.
        if (documentStatus?.code == SprayInventoryInStatus.AUDITED.code) {
            add(BasicInformationMultiEntity(BasicInformationEntity("入库日期", auditDatetime.replaceTimeString())))
        }
        add(BasicInformationMultiEntity(BasicInformationEntity("备注", comment)))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The block ends in writeLong, which returns Unit, so run yields a non-null value and the
        // elvis branch writes 0 only when id itself is null; the reader checks this flag before it
        // reads the Long.
        id?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        warehouse?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        documentId?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        // writeParcelable also records the concrete class, which the reader resolves through this
        // class's loader.
        parcel.writeParcelable(documentType, flags)
        parcel.writeString(documentSerialNo)
        parcel.writeString(documentSourceSerialNo)
        parcel.writeParcelable(documentStatus, flags)
        parcel.writeString(arrivalDate)
        preparedBy?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(preparedDatetime)
        auditBy?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(auditDatetime)
        parcel.writeString(comment)

        // The size goes first so createFromParcel knows how many goods entries to read back with
        // repeat; an empty list writes only 0.
        parcel.writeInt(sprayInventoryInGoods.size)
        sprayInventoryInGoods.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SprayInventoryInDto> = object : Parcelable.Creator<SprayInventoryInDto> {
            override fun createFromParcel(parcel: Parcel): SprayInventoryInDto {
                // Kotlin evaluates these arguments left to right, so each read consumes the parcel
                // in the order writeToParcel produced it; reordering either side shifts every
                // later field.
                return SprayInventoryInDto(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else EnocloudWarehouseDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readParcelable(SprayInventoryInDto::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(SprayInventoryInDto::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EnocloudUserDto.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        mutableListOf<SprayInventoryInGoodsDto>().apply {
                            repeat(parcel.readInt()) {
                                add(SprayInventoryInGoodsDto.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SprayInventoryInDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
