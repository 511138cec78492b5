/*
 * Carries one workflow document (its type, progress, status, source record, text, preparer and
 * assigned reviewers) between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and the nested Creator reads them back in that same order, so the two must
 * always change together. Nullable Long fields are preceded by a 0/1 presence flag, and the
 * CommonTypeBean fields go through writeParcelable. The assignee list is written as a count
 * followed by each UserDto's own data, and auditerTextString joins the assignee names for display.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.selvelix.lib_base.dto.CommonTypeBean

class DocumentDto (var id: Long?=null, // 編號
                   var taskType: CommonTypeBean? = null, // 作廢、重新提交、結案、送出審核、送審失敗、送審通過、結案、退件。
                   var type: CommonTypeBean? = null, // 單據類型 申請單、反應單
                   var progress: CommonTypeBean? = null, // 待審核、已退件 已通過
                   var status: CommonTypeBean? = null, // 作廢、進行中 結案
                   var sourceId: Long? = null, // 來源編號 ex:(採購單、採購單退單、盤點單、盤點回報單、出貨作業、入庫作業、庫存調整、其他入庫、其他出庫)
                   var sourceSerialNo: String? = null, // 來源單號 ex:(採購單、採購單退單、盤點單、盤點回報單、出貨作業、入庫作業、庫存調整、其他入庫、其他出庫)
                   var sourceDatetime: String? = null, // 來源 ex:建立時間 申請事由  (盤點時間、預計盤點時間)
                   var title: String? = null, // 標題
                   var contents: String? = null, // 詳情
                   var preparedByName: String? = null, // 作業人員名稱
                   var preparedBySsoUserId: String? = null, // 作業人員單一登入編號
                   var preparedDatetime: String? = null, // 最後作業時間，最後提交申請單時間或審核時間
                   var updateDatetime: String? = null, // 建立時間 or 核准日期
                   var extData: String? = null, // 盤點時無盤盈、盤虧依附單據時填入
                   var assignees: MutableList<UserDto> = ArrayList(), // 審核人
                   var comment: String? = null, // 審核備註
): Parcelable {
    override fun describeContents()= 0

    /**
     * The order of these writes is the parcel format, and createFromParcel reads in exactly this
     * sequence; inserting or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A Long cannot hold null in a Parcel, so a 0 flag means absent and a 1 flag means a
            // Long follows.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeParcelable(taskType, flags)
            writeParcelable(type, flags)
            writeParcelable(progress, flags)
            writeParcelable(status, flags)
            if (sourceId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(sourceId!!)
            }
            writeString(sourceSerialNo)
            writeString(sourceDatetime)
            writeString(title)
            writeString(contents)
            writeString(preparedByName)
            writeString(preparedBySsoUserId)
            writeString(preparedDatetime)
            writeString(updateDatetime)
            writeString(extData)
            // The count tells the reader how many UserDto entries to consume. Each entry is
            // written inline with no class name, so the reader must call UserDto.CREATOR directly.
            writeInt(assignees.size)
            assignees.forEach{
                it.writeToParcel(parcel, flags)
            }
            writeString(comment)
        }
    }

    /**
     * Joins assignee names with commas and no spaces. A separator follows every entry except the
     * last even when a name is null or empty, so names A, null, B give "A,,B". An empty list gives
     * an empty string.
     */
    val auditerTextString: String get() {
        var builder = SpannableStringBuilder()
        assignees.forEachIndexed { index, dto ->
            var name = dto.name
            if(!name.isNullOrEmpty()){
                builder.append("${name}")
            }
            if (index != assignees.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    class Creator : Parcelable.Creator<DocumentDto> {
        /**
         * Reads the presence flag before each nullable Long and takes every other value in the
         * order writeToParcel produced it.
         */
        override fun createFromParcel(parcel: Parcel): DocumentDto {
            return DocumentDto(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    taskType = parcel.readParcelable(DocumentDto::class.java.classLoader),
                    type = parcel.readParcelable(DocumentDto::class.java.classLoader),
                    progress = parcel.readParcelable(DocumentDto::class.java.classLoader),
                    status = parcel.readParcelable(DocumentDto::class.java.classLoader),
                    sourceId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    sourceSerialNo = parcel.readString(),
                    sourceDatetime = parcel.readString(),
                    title = parcel.readString(),
                    contents = parcel.readString(),
                    preparedByName = parcel.readString(),
                    preparedBySsoUserId = parcel.readString(),
                    preparedDatetime = parcel.readString(),
                    updateDatetime = parcel.readString(),
                    extData = parcel.readString(),
                    assignees = (1..parcel.readInt()).map {
                        // Runs once per counted entry; with a count of 0 the range 1..0 is empty,
                        // no UserDto is read, and the next read is comment.
                        UserDto.CREATOR.createFromParcel(parcel)
                    }as MutableList<UserDto>,
                    comment = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentDto?>{
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DocumentDto> = Creator()

    }
}
