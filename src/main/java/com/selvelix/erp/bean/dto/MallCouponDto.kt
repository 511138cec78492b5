/*
 * Holds a coupon's audit trail, with four user and timestamp pairs, plus status, type, display
 * text, amount strings, a document log list and an optional maintenance or goods record, and turns
 * all of it into a Parcel and back. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR routes parcels to that constructor. Nested DTOs are
 * written inline through their own writeToParcel after a presence flag and read back with their
 * CREATOR, so their formats must stay in step with this one. status instead goes through
 * writeParcelable.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.lib_base.dto.CommonTypeBean

class MallCouponDto() : Parcelable {
    var id: Long? = null
    var preparedBy: UserDto? = null
    var preparedDatetime: String? = null
    var modifiedBy: UserDto? = null
    var modifiedDatetime: String? = null
    var auditBy: UserDto? = null
    var auditDatetime: String? = null
    var commitBy: UserDto? = null
    var commitDatetime: String? = null
    var status: CommonTypeBean? = null
    var type: MallCouponTypeDto? = null
    var name: String? = null
    var serialNo: String? = null
    var faceValue: String? = null
    /**
     * It is never null, so writeToParcel can always write its size without a flag.
     */
    var logs: List<DocumentLogDto> = ArrayList()
    var logoUrl: String? = null
    var content: String? = null
    var comment: String? = null
    var discountValue: String? = null
    /**
     * The "0" default only applies to the no-arg constructor; the full constructor and the Parcel
     * constructor replace it with whatever they receive, null included.
     */
    var lowerLimitAmount: String? = "0"
    var maintenance: MaintenanceDto? = null
    var goods: GoodsDto? = null

    constructor(
        id: Long?,
        preparedBy: UserDto?,
        preparedDatetime: String?,
        modifiedBy: UserDto?,
        modifiedDatetime: String?,
        auditBy: UserDto?,
        auditDatetime: String?,
        commitBy: UserDto?,
        commitDatetime: String?,
        status: CommonTypeBean?,
        type: MallCouponTypeDto?,
        name: String?,
        serialNo: String?,
        faceValue: String?,
        logs: List<DocumentLogDto>,
        logoUrl: String?,
        content: String?,
        comment: String?,
        discountValue: String?,
        lowerLimitAmount: String?,
        maintenance: MaintenanceDto?,
        goods: GoodsDto?
    ) : this() {
        this.id = id
        this.preparedBy = preparedBy
        this.preparedDatetime = preparedDatetime
        this.modifiedBy = modifiedBy
        this.modifiedDatetime = modifiedDatetime
        this.auditBy = auditBy
        this.auditDatetime = auditDatetime
        this.commitBy = commitBy
        this.commitDatetime = commitDatetime
        this.status = status
        this.type = type
        this.name = name
        this.serialNo = serialNo
        this.faceValue = faceValue
        this.logs = logs
        this.logoUrl = logoUrl
        this.content = content
        this.comment = comment
        this.discountValue = discountValue
        this.lowerLimitAmount = lowerLimitAmount
        this.maintenance = maintenance
        this.goods = goods
    }

    // Nullable values written by writeToParcel are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this() {
        // Example: a null id takes one int 0, while id 42 takes int 1 followed by long 42.
        id = if (parcel.readInt() == 0) null else parcel.readLong()
        preparedBy = if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel)
        preparedDatetime = parcel.readString()
        modifiedBy = if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel)
        modifiedDatetime = parcel.readString()
        auditBy = if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel)
        auditDatetime = parcel.readString()
        commitBy = if (parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel)
        commitDatetime = parcel.readString()
        // Matches writeParcelable at the write side, which encodes null and the class name itself,
        // so no separate flag is read here.
        status = parcel.readParcelable(MallCouponDto::class.java.classLoader)
        type = if (parcel.readInt() == 0) null else MallCouponTypeDto.CREATOR.createFromParcel(parcel)
        name = parcel.readString()
        serialNo = parcel.readString()
        faceValue = parcel.readString()
        // Logs are stored as a count followed by that many inline entries with no per-item flag;
        // two logs read as int 2 then two DocumentLogDto bodies. A count of 0 yields an empty
        // list, and a negative count makes the ArrayList constructor throw.
        val logsSize = parcel.readInt()
        val logList = ArrayList<DocumentLogDto>(logsSize)
        repeat(logsSize) {
            logList.add(DocumentLogDto.CREATOR.createFromParcel(parcel))
        }
        logs = logList
        logoUrl = parcel.readString()
        content = parcel.readString()
        comment = parcel.readString()
        discountValue = parcel.readString()
        lowerLimitAmount = parcel.readString()
        // maintenance and goods each carry their own flag, so either, both or neither can be
        // present.
        maintenance = if (parcel.readInt() == 0) null else MaintenanceDto.CREATOR.createFromParcel(parcel)
        goods = if (parcel.readInt() == 0) null else GoodsDto.CREATOR.createFromParcel(parcel)
    }

    /**
     * Order written is id, then each user with its datetime (prepared, modified, audit, commit),
     * then status, type, name, serialNo, faceValue, logs, logoUrl, content, comment,
     * discountValue, lowerLimitAmount, maintenance, goods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Each user slot is a flag, then the user body when present, then its datetime string,
        // which is always written even when the user is null.
        val preparedBy = this.preparedBy
        if (preparedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preparedBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(preparedDatetime)
        val modifiedBy = this.modifiedBy
        if (modifiedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modifiedBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(modifiedDatetime)
        val auditBy = this.auditBy
        if (auditBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auditBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(auditDatetime)
        val commitBy = this.commitBy
        if (commitBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commitBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(commitDatetime)
        parcel.writeParcelable(status, flags)
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(serialNo)
        parcel.writeString(faceValue)
        val logs = this.logs
        // The size goes first so the reader knows how many entries follow; entries are non-null by
        // type, so none get a flag.
        parcel.writeInt(logs.size)
        for (log in logs) {
            log.writeToParcel(parcel, flags)
        }
        parcel.writeString(logoUrl)
        parcel.writeString(content)
        parcel.writeString(comment)
        parcel.writeString(discountValue)
        parcel.writeString(lowerLimitAmount)
        val maintenance = this.maintenance
        if (maintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maintenance.writeToParcel(parcel, flags)
        }
        val goods = this.goods
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goods.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MallCouponDto> {
        override fun createFromParcel(parcel: Parcel): MallCouponDto {
            return MallCouponDto(parcel)
        }

        /**
         * The framework fills the null slots after allocation.
         */
        override fun newArray(size: Int): Array<MallCouponDto?> {
            return arrayOfNulls(size)
        }
    }
}
