/*
 * Carries a list of analysis formulas and an optional work order id across Android parcels.
 * writeToParcel writes a count, each formula, then a presence marker and the id, and the nested
 * Creator reads them back in the same order.
 */
package com.selvelix.erp.bean.request

import android.os.Parcel
import android.os.Parcelable

class MatchAnalysisRequest(
    var  analysisFormulas : MutableList<AnalysisFormula> = mutableListOf(),
    var workOrderId: Long? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many formulas follow, so an empty list writes only
        // 0.
        dest.writeInt(analysisFormulas.size)
        for (formula in analysisFormulas){
            formula.writeToParcel(dest, flags)
        }
        // A marker of 0 means null and 1 means a long follows, so id 42 writes 1 and then 42.
        if (workOrderId == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(workOrderId!!)
        }
    }

    class Creator : Parcelable.Creator<MatchAnalysisRequest> {
        override fun createFromParcel(parcel: Parcel): MatchAnalysisRequest {
            // the formula list is read before the optional work order id
            val analysisFormulas = mutableListOf<AnalysisFormula>().apply {
                repeat(times = parcel.readInt(), action = {
                    add(AnalysisFormula.CREATOR.createFromParcel(parcel))
                })
            }
            return MatchAnalysisRequest(
                analysisFormulas,
                if (parcel.readInt()== 0)  null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MatchAnalysisRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchAnalysisRequest> = Creator()
    }
}
