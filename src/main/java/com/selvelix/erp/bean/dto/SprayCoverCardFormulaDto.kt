/*
 * Pairs a spray formula with an id and a paint type lookup, and parcels them. The formula and the
 * id each get a 1/0 presence marker before their data. createFromParcel must consume them in the
 * same order: formula, id, then paintType.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

 data class SprayCoverCardFormulaDto (
    var formula:SprayFormulaDto? = null,
    var id: Long? = null,
    val paintType: LookupDto? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The formula writes its fields inline, so reading it back relies on
        // SprayFormulaDto.CREATOR consuming exactly what its writeToParcel wrote.
        formula.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        id.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(it) } }
        parcel.writeParcelable(paintType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray only allocates a null-filled array of the requested size, so callers fill it
     * themselves.
     */
    companion object CREATOR : Parcelable.Creator<SprayCoverCardFormulaDto> {
        override fun createFromParcel(parcel: Parcel): SprayCoverCardFormulaDto {
            return SprayCoverCardFormulaDto(
                parcel.readInt().let { if (it == 0) null else SprayFormulaDto.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readParcelable(SprayCoverCardFormulaDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SprayCoverCardFormulaDto?> {
            return arrayOfNulls(size)
        }
    }
}
