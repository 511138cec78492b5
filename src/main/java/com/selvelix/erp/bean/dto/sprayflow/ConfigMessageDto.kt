/*
 * Holds one configuration message record (its tenant, audit and deletion metadata plus a list of
 * content entries) and turns it into an Android Parcel and back. writeToParcel writes the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field means changing both sides together. Nullable numbers and the
 * Boolean use a leading int presence flag, and strings rely on Parcel's own null handling. Nested
 * entries are written inline through ConfigMessageContentDto.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable

data class ConfigMessageDto(val appCode: String?,
                            val appTenantId: Long?,
                            val appTenantName: String?,
                            val content: List<ConfigMessageContentDto> = arrayListOf(),
                            val createById: Long?,
                            val createByName: String?,
                            val createDatetime: String?,
                            val delete: Boolean?,
                            val deleteById: Long?,
                            val deleteByName: String?,
                            val deleteDatetime: String?,
                            val id: Long?,
                            val messageName: String?,
                            val messageType: String?,
                            val parentAppTenantId: Long?,
                            val platformId: Long?,
                            val updateById: Long?,
                            val updateByName: String?,
                            val updateDatetime: String?) : Parcelable {


    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(appCode)
            if (appTenantId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(appTenantId)
            }
            writeString(appTenantName)

            // The count prefix tells the reader how many inline entries follow, and an empty list
            // writes just 0 with no entries.
            writeInt(content.size)
            // Each entry writes its own fields straight into the same parcel with no per-item
            // presence flag, so the reader calls ConfigMessageContentDto.createFromParcel once per
            // counted item.
            content.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
            if (createById == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createById)
            }

            writeString(createByName)
            writeString(createDatetime)
            // When present, a Boolean takes two ints: true writes 1,1 and false writes 1,0, while
            // null writes only 0.
            if (delete == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (delete) 1 else 0)
            }
            if (deleteById == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(deleteById)
            }

            writeString(deleteByName)
            writeString(deleteDatetime)
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(messageName)
            writeString(messageType)
            if (parentAppTenantId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(parentAppTenantId)
            }
            if (platformId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(platformId)
            }
            if (updateById == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updateById)
            }
            writeString(updateByName)
            writeString(updateDatetime)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfigMessageDto> {
        /**
         * Reads strictly in write order, because a mismatch shifts every later field and produces
         * wrong values.
         */
        override fun createFromParcel(parcel: Parcel): ConfigMessageDto {
            return ConfigMessageDto(
                appCode = parcel.readString(),
                appTenantId = if (parcel.readInt() == 0) null else parcel.readLong(),
                appTenantName = parcel.readString(),
                content = arrayListOf<ConfigMessageContentDto>().apply {
                    // The count is read once, when the range is built and before any entry is
                    // read, so a count of 2 parses two inline entries and then moves on to
                    // createById.
                    for (i in 0 until parcel.readInt()) {
                        add(ConfigMessageContentDto.createFromParcel(parcel))
                    }
                },
                createById = if (parcel.readInt() == 0) null else parcel.readLong(),
                createByName = parcel.readString(),
                createDatetime = parcel.readString(),
                delete = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                deleteById = if (parcel.readInt() == 0) null else parcel.readLong(),
                deleteByName = parcel.readString(),
                deleteDatetime = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                messageName = parcel.readString(),
                messageType = parcel.readString(),
                parentAppTenantId = if (parcel.readInt() == 0) null else parcel.readLong(),
                platformId = if (parcel.readInt() == 0) null else parcel.readLong(),
                updateById = if (parcel.readInt() == 0) null else parcel.readLong(),
                updateByName = parcel.readString(),
                updateDatetime = parcel.readString()
            )
        }

        /**
         * Used by the Parcelable framework to create arrays of this type, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<ConfigMessageDto?> {
            return arrayOfNulls(size)
        }
    }


}
