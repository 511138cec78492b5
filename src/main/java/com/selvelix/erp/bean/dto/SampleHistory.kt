/*
 * Carries one paint sample history record with six level selections across Android Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: a presence
 * flag, then the inlined history body, then the six levels. invalid reports whether any level is
 * still unset.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import kotlinx.parcelize.parcelableCreator

class SampleHistory(
    var sampleHistory: PaintSampleHistoryDto? = null,
    var grayLevel: LookupDto? = null,
    var granularityLevel: LookupDto? = null,
    var colourLevel: LookupDto? = null,
    var frontColorHueShiftLevel: LookupDto? = null,
    var sideColorHueShiftLevel: LookupDto? = null,
    var turbidityLevel: LookupDto? = null
) : Parcelable {

    /**
     * A flag of 0 means no history. Otherwise the body is rebuilt through its parcelize creator,
     * because it was written inline without a class name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<PaintSampleHistoryDto>().createFromParcel(parcel),
        parcel.readParcelable(SampleHistory::class.java.classLoader),
        parcel.readParcelable(SampleHistory::class.java.classLoader),
        parcel.readParcelable(SampleHistory::class.java.classLoader),
        parcel.readParcelable(SampleHistory::class.java.classLoader),
        parcel.readParcelable(SampleHistory::class.java.classLoader),
        parcel.readParcelable(SampleHistory::class.java.classLoader),
    )

    /**
     * True when any of the six levels is null; sampleHistory itself is not checked.
     */
    val invalid: Boolean
        get() {
            return grayLevel == null ||
                    granularityLevel == null || colourLevel == null
                    || frontColorHueShiftLevel == null || sideColorHueShiftLevel == null
                    || turbidityLevel == null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader know whether an inline body follows; without it the level reads
        // would start at the wrong position.
        if (sampleHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sampleHistory?.writeToParcel(parcel, flags)
        }
        // These six writes must stay in the same order as the constructor's readParcelable calls.
        parcel.writeParcelable(grayLevel, flags)
        parcel.writeParcelable(granularityLevel, flags)
        parcel.writeParcelable(colourLevel, flags)
        parcel.writeParcelable(frontColorHueShiftLevel, flags)
        parcel.writeParcelable(sideColorHueShiftLevel, flags)
        parcel.writeParcelable(turbidityLevel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SampleHistory> {
        override fun createFromParcel(parcel: Parcel): SampleHistory {
            return SampleHistory(parcel)
        }

        override fun newArray(size: Int): Array<SampleHistory?> {
            return arrayOfNulls(size)
        }
    }
}
