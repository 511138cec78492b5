/*
 * Parcels one log entry of a document action (its time, operator and action name) so it can pass
 * between Android components. writeToParcel and Creator.createFromParcel must keep the same field
 * order.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class DocumentLogDto(var id: Long? = null, // 編號
                     var datetime: String? = null,// 新增時間
                     var operator: UserDto? = null, //動作發起人
                     var message : String? = null,// 動作名稱
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(datetime)
            // The operator is written inline after a 0/1 flag rather than through writeParcelable,
            // so the reader checks the flag and then calls UserDto.CREATOR itself.
            if(operator == null){
                writeInt(0)
            }else{
                writeInt(1)
                operator!!.writeToParcel(dest, flags)
            }
            writeString(message)
        }
    }

    class Creator : Parcelable.Creator<DocumentLogDto> {
        override fun createFromParcel(parcel: Parcel): DocumentLogDto {
            return DocumentLogDto(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                datetime = parcel.readString(),
                operator = if(parcel.readInt() == 0) null else UserDto.CREATOR.createFromParcel(parcel),
                message = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DocumentLogDto?>{
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The platform locates the unparceler through this static field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentLogDto> = Creator()

    }
}
