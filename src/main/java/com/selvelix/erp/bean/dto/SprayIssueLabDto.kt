/*
 * Holds the lab-painting state of one issue: a resolution-progress lookup, timestamps, an id and a
 * list of lab documents. The two predicates classify the issue from resolutionProgress.code alone.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: lookup, update time,
 * document count and documents, flagged id, issue time.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

class SprayIssueLabDto(
        var resolutionProgress: LookupDto? = null,
        var updateDatetime: String? = null,
        var documents: ArrayList<LabDocumentDto> = arrayListOf(),
        var id: Long? = null,
        var issueDatetime: String? = null
) : Parcelable {

    /**
     * 是否是打样车间打样
     */
    fun isLabPainting(): Boolean {
        // A null resolutionProgress or code compares unequal, so this returns false.
        return resolutionProgress?.code == "L"
    }

    /**
     *  送打样车间打样数量
     */
    val sendLabCount: Int get() {
        return 1
    }


    /**
     *   是否是业务部直接打样
     */

    fun isBusinessPainting(): Boolean {
        // Matching is exact and case-sensitive, and only "S" and "SC" qualify, so no code makes
        // both this and isLabPainting true.
        return resolutionProgress?.code == "S"
                || resolutionProgress?.code == "SC"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(resolutionProgress, flags)
        parcel.writeString(updateDatetime)
        // The document count comes before the items so the reader knows how many LabDocumentDto
        // entries to rebuild; an empty list writes only 0.
        parcel.writeInt(documents.size)
        documents.forEach {
            it.writeToParcel(parcel, flags)
        }
        id?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(issueDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SprayIssueLabDto> = object : Parcelable.Creator<SprayIssueLabDto> {
            override fun createFromParcel(parcel: Parcel): SprayIssueLabDto {
                return SprayIssueLabDto(
                        parcel.readParcelable(SprayIssueLabDto::class.java.classLoader),
                        parcel.readString(),
                        arrayListOf<LabDocumentDto>().apply {
                            repeat(parcel.readInt()) {
                                add(LabDocumentDto.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SprayIssueLabDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
