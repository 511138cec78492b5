/*
 * Holds one color panel record, with its measured angles, textures, check result and flaw details,
 * and passes it between Android components as a Parcelable. writeToParcel flattens the constructor
 * fields in declaration order, and createFromParcel reads the same sequence back by position, so
 * the two methods must change together. Nullable numbers and the boolean carry a presence flag
 * before the value, and each list is preceded by its element count.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.ble.bean.XriteColorPanelStatus

/**
 * As a data class, equals, hashCode, copy and toString use only these constructor properties, so
 * fields declared in the body are left out of them.
 */
data class ColorPanelDto(
    var id: Long? = null,
    var deviceSerialNo: String? = null,
    var deviceModel: LookupDto? = null,
    var jobName: String? = null,
    val jobId: String? = null,
    var preparedDatetime: String? = null,

    var angles: MutableList<ColorPanelAngleDto> = arrayListOf(),
    var seq: Int? = null,
    var tag: String? = null,
    var temperature: String? = null,

    var textures: MutableList<ColorPanelTextureDto> = arrayListOf(),
    val token: String? = null,
    val checkSuccessful: LookupDto? = null,
    val deltaE: Double? = null,
    val threshold: Double? = null,

    var flawCode: Int? = null,
    var flawLevel: String? = null,
    var flawIssueType: MutableList<LookupDto> = arrayListOf(),
    var flawVersion: String? = null,
    var count: Long = 0,
    var isPass: Boolean? = false,
    var hasNotColorPanelDisplayText: String? = "暂无内容",
    var displayName: String? = null,
) : Parcelable {


    /**
     * This field is declared outside the constructor and never written to the parcel, so an
     * instance read back from a Parcel, or made by copy(), starts with the NORMAL lookup again.
     */
    var xriteStatus: LookupDto = XriteColorPanelStatus.NORMAL.toLookup()

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 42 writes the int 1 and then the long 42, while null writes only 0 and
        // the reader consumes no long.
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(deviceSerialNo)
        parcel.writeParcelable(deviceModel, flags)
        parcel.writeString(jobName)
        parcel.writeString(jobId)
        parcel.writeString(preparedDatetime)
        // Each angle is written through its own writeToParcel with no class header, so the reader
        // reads the count and then calls ColorPanelAngleDto.CREATOR directly.
        angles.run {
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        seq.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(tag)
        parcel.writeString(temperature)
        textures.run {
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(token)
        parcel.writeParcelable(checkSuccessful, flags)
        deltaE.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        threshold.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        flawCode.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(flawLevel)
        // Unlike angles and textures, lookups go through writeParcelable, which records the class
        // so that readParcelable can find its creator on the way back.
        flawIssueType.run {
            parcel.writeInt(size)
            forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(flawVersion)
        // count is non-null, so it is written bare with no flag.
        parcel.writeLong(count)
        // The value is encoded as ints: null gives 0, true gives 1 then 1, and false gives 1 then
        // 0.
        isPass.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(hasNotColorPanelDisplayText)
        parcel.writeString(displayName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorPanelDto> {
        override fun createFromParcel(parcel: Parcel): ColorPanelDto {
            // The arguments are positional and read in exactly the order writeToParcel wrote them,
            // so moving a field on either side shifts every later one.
            return ColorPanelDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readParcelable(ColorPanelDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<ColorPanelAngleDto>().apply {
                    // This count was written from size in writeToParcel, and a count of 0 leaves
                    // the list empty.
                    repeat(parcel.readInt()) {
                        add(
                            ColorPanelAngleDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<ColorPanelTextureDto>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            ColorPanelTextureDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString(),
                parcel.readParcelable(ColorPanelDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                ArrayList<LookupDto>().apply {
                    repeat(parcel.readInt()) {
                        // The non-null assertion throws if a null lookup is read, because the list
                        // holds only non-null LookupDto.
                        add(parcel.readParcelable(ColorPanelDto::class.java.classLoader)!!)
                    }
                },
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * The framework uses this to allocate arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ColorPanelDto?> {
            return arrayOfNulls(size)
        }
    }


}
