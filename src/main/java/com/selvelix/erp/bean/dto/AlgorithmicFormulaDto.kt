/*
 * Holds one algorithmic paint formula with its colour panels, goods and match metadata, and moves
 * it through an Android Parcel. writeToParcel emits every field in declaration order, and the
 * private Parcel constructor, used by CREATOR, consumes them in exactly that order, so the two
 * must stay aligned field for field. Nullable Int and Long values carry a 0/1 presence flag, and
 * lists are written as a count followed by their elements. Strings and lookup objects rely on the
 * Parcel's own null handling.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class AlgorithmicFormulaDto(
        var address : List<String> = ArrayList(),
        var code: Int? = null,
        var colorEffect: LookupDto? = null,
        var colorCode: String? = null,
        var colorName: String? = null,
        var colorPanels : List<ColorPanelDto> = ArrayList(),
        var goods : List<AlgorithmicFormulaGoodsDto> = ArrayList(),
        var id: Long? = null,
        var paintType: LookupDto? = null,
        var referenceCount: Int = 0,
        var serialNo: String? = null,
        var vehicleSpec: String? = null,
        var year: Int? = null,
        var procedureType: LookupDto? = null,
        var parentSerialNo: String? = null,
        var differenceDesc: String? = null,
        var score: String? = null,
        var starLevel: String? = null,
        var matchDefine: String? = null,
        var grayUnder:String? = null,
        var priority : String? = null,
        var token:String? = null,
        var gaugeId : String? = null,
        var matchResultId: Long? = null,
        var mixColorPanels : List<ColorPanelDto> = ArrayList(),
        var sourceMapping:String? = null

) : Parcelable {
    /**
     * address comes first as a string list. Because the property is non-null, the writer always
     * emits a real list, which is what lets !! assume a list here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(AlgorithmicFormulaDto::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            ArrayList<ColorPanelDto>().apply {
                // The count written by writeToParcel drives the loop. A count of 2 runs index 1
                // and 2, reading two panels back to back, while 0 gives the empty range 1..0 and
                // no reads.
                for (index in 1..parcel.readInt()) {
                    add(ColorPanelDto.CREATOR.createFromParcel(parcel))
                }
            },
            ArrayList<AlgorithmicFormulaGoodsDto>().apply {
                for (index in 1..parcel.readInt()) {
                    // Goods are written with writeToParcel alone, without a class name, so the
                    // reader has to name the type, and parcelableCreator resolves that class's
                    // Creator.
                    add(parcelableCreator<AlgorithmicFormulaGoodsDto>().createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable(AlgorithmicFormulaDto::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(AlgorithmicFormulaDto::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            ArrayList<ColorPanelDto>().apply {
                // mixColorPanels reuses the count-then-elements layout of colorPanels and must
                // stay before the final sourceMapping string.
                for (index in 1..parcel.readInt()) {
                    add(ColorPanelDto.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlgorithmicFormulaDto> {
            override fun createFromParcel(parcel: Parcel): AlgorithmicFormulaDto {
                return AlgorithmicFormulaDto(parcel)
            }

            override fun newArray(size: Int): Array<AlgorithmicFormulaDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(address)
            // The presence flag comes first: a 0 alone for null, or a 1 followed by the value,
            // matching the readInt() == 0 checks on the reading side.
            if (code == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    parcel.writeInt(code!!)
            }
            parcel.writeParcelable(colorEffect, flags)
            parcel.writeString(colorCode)
            parcel.writeString(colorName)
            // The size is written before the elements so the reader knows how many ColorPanelDto
            // entries to consume.
            parcel.writeInt(colorPanels.size)
            colorPanels.forEach {
                it.writeToParcel(parcel,flags)
            }
            parcel.writeInt(goods.size)
            goods.forEach {
                it.writeToParcel(parcel,flags)
            }
            if (id == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    parcel.writeLong(id!!)
            }
            parcel.writeParcelable(paintType, flags)
            // referenceCount is non-null and defaults to 0, so it is written bare with no presence
            // flag.
            parcel.writeInt(referenceCount)
            parcel.writeString(serialNo)
            parcel.writeString(vehicleSpec)
            if (year == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    parcel.writeInt(year!!)
            }
            parcel.writeParcelable(procedureType, flags)
            parcel.writeString(parentSerialNo)
            parcel.writeString(differenceDesc)
            parcel.writeString(score)
            parcel.writeString(starLevel)
            parcel.writeString(matchDefine)
            parcel.writeString(grayUnder)
            parcel.writeString(priority)
            parcel.writeString(token)
            parcel.writeString(gaugeId)
            if (matchResultId == null) {
                    parcel.writeInt(0)
            }else{
                    parcel.writeInt(1)
                    parcel.writeLong(matchResultId!!)
            }
            parcel.writeInt(mixColorPanels.size)
            mixColorPanels.forEach {
                it.writeToParcel(parcel,flags)
            }
            parcel.writeString(sourceMapping)
    }

}
