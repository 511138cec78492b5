/*
 * Holds one spray formula record and turns it into an Android Parcel, field by field, then
 * rebuilds it through the Parcel constructor, which CREATOR calls. The nullable numbers and
 * colorPanel are written as a 0/1 flag, and the value follows only when the flag is 1. Reader and
 * writer must keep the same field order and the same flags. Lookup fields use writeParcelable, and
 * vehicleSpec uses Java serialization.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

data class SprayFormulaDto(
    var colorCode: String? = null,
    var colorName: String? = null,
    var colorPanel: ColorPanelDto? = null,
    var likeCount: Long? = null,
    var dislikeCount: Long? = null,
    var diffCode: String? = null,
    var id: Long? = null,
    var paintType: LookupDto? = null,
    var procedureType: LookupDto? = null,
    var vehicleSpec: VehicleSpecNames? = VehicleSpecNames(),
    var referencedCount: Int = 0,
    var token: String? = null,
    var priority: String? = null,
    var score: String? = null,
    var colorEffect: LookupDto? = null,
    var mark: LookupDto? = null,
    var startYear: Int? = null
) : Parcelable {
    /**
     * Reads must follow writeToParcel exactly, because one field read out of order shifts every
     * later value. Example: a null likeCount writes only 0, so this reads 0, yields null and reads
     * no long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ColorPanelDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readParcelable(SprayFormulaDto::class.java.classLoader),
        parcel.readParcelable(SprayFormulaDto::class.java.classLoader),
        parcel.readSerializable() as VehicleSpecNames?,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SprayFormulaDto::class.java.classLoader),
        parcel.readParcelable(SprayFormulaDto::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorCode)
        parcel.writeString(colorName)
        // A 0 flag tells the constructor to skip reading a nested panel, which keeps later fields
        // aligned.
        if (null == colorPanel) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            colorPanel!!.writeToParcel(parcel, flags)
        }
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(likeCount!!)
        }
        if (dislikeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dislikeCount!!)
        }
        parcel.writeString(diffCode)
        if (null == id) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        // writeParcelable records the class name (or a null marker) itself, so these lookups need
        // no separate flag.
        parcel.writeParcelable(paintType, flags)
        parcel.writeParcelable(procedureType, flags)
        parcel.writeSerializable(vehicleSpec)
        parcel.writeInt(referencedCount)
        parcel.writeString(token)
        parcel.writeString(priority)
        parcel.writeString(score)
        parcel.writeParcelable(colorEffect, flags)
        parcel.writeParcelable(mark, flags)
        // startYear is flagged and then written as an Int, matching the readInt in the
        // constructor, not a long like the other numbers.
        if (startYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startYear!!)
        }
    }

    /**
     * Returning 0 marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SprayFormulaDto> {
        override fun createFromParcel(parcel: Parcel): SprayFormulaDto {
            return SprayFormulaDto(parcel)
        }

        /**
         * Slots start null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<SprayFormulaDto?> {
            return arrayOfNulls(size)
        }
    }
}
