/*
 * Holds cloud-issue data for a spray formula and carries it between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same order: two
 * strings, the progress lookup, a flagged formula, the remark, a flagged boolean, then a counted
 * list of technology entries. The getters derive display and state values from the progress
 * lookup's code and the technology list.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class SprayCloudFormulaDto(
    var cloudIssueDatetime: String? = null,
    var cloudIssueResolutionDatetime: String?= null,
    var cloudResolutionProgress: LookupDto? = null,
    var formula: ReferenceFormulaDto? = null,
    var remark: String?= null,
    var sendFlag: Boolean? = null,
    var technologyDtoList : MutableList<SprayLabTechnologyDto> = arrayListOf()
) : Parcelable {
    /**
     * Only the lookup code is compared, so a null progress makes this and the other code checks
     * false.
     */
    val isLabPainting get() = cloudResolutionProgress?.code == "L"
    val isBusinessPainting get() = (cloudResolutionProgress?.code == "S" || cloudResolutionProgress?.code == "SC")
    /**
     * Joins each entry's textString with newlines; an empty list gives an empty string.
     */
    val technology get() = technologyDtoList.joinToString("\n") { it.textString }
    val noCloudRequest get() = cloudResolutionProgress?.code == "NA"
    val againCloudRequest get() = cloudResolutionProgress?.code == "NA"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudIssueDatetime)
        parcel.writeString(cloudIssueResolutionDatetime)
        parcel.writeParcelable(cloudResolutionProgress, flags)
        // The nested formula is written inline after a 1/0 presence marker, so the reader checks
        // the marker and then calls ReferenceFormulaDto.CREATOR directly.
        formula.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(remark)
        sendFlag.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        // The count goes first so the reader knows how many entries follow; for two entries, 2 is
        // written and then each entry's fields in turn.
        parcel.writeInt(technologyDtoList.size)
        technologyDtoList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprayCloudFormulaDto> {
        override fun createFromParcel(parcel: Parcel): SprayCloudFormulaDto {
            // Constructor arguments are evaluated left to right, so each read consumes the Parcel
            // in the order writeToParcel wrote it.
            return SprayCloudFormulaDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SprayCloudFormulaDto::class.java.classLoader),
                parcel.readInt().let { if (it == 0) null else ReferenceFormulaDto.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                // a presence flag precedes the boolean value
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                arrayListOf<SprayLabTechnologyDto>().apply {
                    // The loop runs exactly as many times as the count written by writeToParcel,
                    // decoding entries in their original order.
                    repeat(parcel.readInt()) {
                        add(SprayLabTechnologyDto.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SprayCloudFormulaDto?> {
            return arrayOfNulls(size)
        }
    }
}
