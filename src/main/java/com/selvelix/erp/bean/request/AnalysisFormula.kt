/*
 * Holds one formula entry (ids, colour code and name, an index, an optional colour panel and a
 * list of goods) and carries it across Android Parcel boundaries. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: four strings, the index, a panel presence
 * flag, then a goods count and each goods item. A field added to one side must be added at the
 * same position on the other, or every later read is misaligned.
 */
package com.selvelix.erp.bean.request

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ReferenceFormulaGoodsDto

data class AnalysisFormula(
    val documentId: String?,
    val gaugeId: String?,
    var colorCode: String? = null,
    var colorName: String? = null,
    var index: Int,
    var colorPanel: ColorPanelDto?,
    var goods: MutableList<ReferenceFormulaGoodsDto> = mutableListOf()
) : Parcelable {
    /**
     * Reads the strings back as nullable, so null ids and colour fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ColorPanelDto.CREATOR.createFromParcel(parcel),
        mutableListOf<ReferenceFormulaGoodsDto>().apply {
            repeat(parcel.readInt()) {
                add(ReferenceFormulaGoodsDto.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(gaugeId)
        parcel.writeString(colorCode)
        parcel.writeString(colorName)
        parcel.writeInt(index)
        // A 0 flag means no panel bytes follow, so the reader returns null instead of parsing a
        // ColorPanelDto.
        parcel.writeInt(if (colorPanel == null) 0 else 1)
        colorPanel?.writeToParcel(parcel, flags)
        // Count prefix for the list, so two goods write 2 and then two items, and reading repeats
        // twice.
        parcel.writeInt(goods.size)
        goods.forEach {
            it.writeToParcel(parcel, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalysisFormula> {
        override fun createFromParcel(parcel: Parcel): AnalysisFormula {
            return AnalysisFormula(parcel)
        }

        override fun newArray(size: Int): Array<AnalysisFormula?> {
            return arrayOfNulls(size)
        }
    }

}
