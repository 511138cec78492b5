/*
 * Carries one message content entry (an id, its text and the owning message id) so it can be sent
 * as an Android Parcel and rebuilt. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, and each nullable Long is preceded by an int presence flag.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

data class ConfigMessageContentDto (
    val id: Long?,
    val messageContent: String?,
    val messageId: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A flag of 0 means null and no long follows; a flag of 1 is followed by the value, so
            // id 42 writes 1 and then 42.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(messageContent)
            if (messageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(messageId)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfigMessageContentDto> {
        override fun createFromParcel(parcel: Parcel): ConfigMessageContentDto {
            return ConfigMessageContentDto(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                messageContent = parcel.readString(),
                messageId = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ConfigMessageContentDto?> {
            return arrayOfNulls(size)
        }
    }
}
