/*
 * A paint line on a work order, holding weights, cost, colour layer, status and the goods used,
 * that can be parcelled and sorted. compareTo chains three comparisons, stopping at the first
 * non-zero result: serial number rank, then colour effect rank, then numeric weight. The Parcel
 * constructor and writeToParcel mirror each other field by field. They put int presence flags
 * before id and goods.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.toBigDecimalOrZero

class WorkOrderPaintDto(
    var id: Long? = null,
    var autoCheckedWeight: String? = null,
    var beforeAdjustingWeight: String? = null,
    var colorLayer: LookupDto? = null,
    var goods: SprayGoodsDto? = null,
    var primeCost: String? = null,
    var status: LookupDto? = null,
    var weight: String? = null
) : Parcelable, Comparable<WorkOrderPaintDto> {
    /**
     * readLong cannot express null, so the id is read only after a non-zero flag. Goods are
     * likewise decoded inline behind a flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(WorkOrderPaintDto::class.java.classLoader),
        if (parcel.readInt() != 0) SprayGoodsDto.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readParcelable(WorkOrderPaintDto::class.java.classLoader),
        parcel.readString()
    ) {
    }

    /**
     * Example: if both serial numbers rank equal and both effects are "S", the lines are ordered
     * by weight, so "2.5" sorts before "10".
     */
    override fun compareTo(other: WorkOrderPaintDto): Int {
        return compareToSerialNo(other).let {
            if (it != 0) it else compareToColorEffect(other).let { cce ->
                if (cce != 0) cce else compareToWeight(other)
            }
        }
    }

    /**
     * Ranks "90-M1" first, "90-M4" and "90-M5" last, and every other serial number, including
     * null, as equal in between.
     */
    private fun compareToSerialNo(other: WorkOrderPaintDto): Int {
        fun getSerialNo(paintDto: WorkOrderPaintDto): String? {
            return paintDto.goods?.serialno
        }

        val serialNo = getSerialNo(this)
        val anotherSerialNo = getSerialNo(other)

        if (serialNo == anotherSerialNo) {
            return 0
        }

        // "90-M4" is tested before "90-M5". When this line is "90-M5" and the other is "90-M4",
        // the first pass returns -1, so "90-M5" sorts ahead of "90-M4".
        listOf("90-M4", "90-M5").forEach {
            if (serialNo == it) {
                return 1
            }
            if (anotherSerialNo == it) {
                return -1
            }
        }

        // Reached only when neither serial number is "90-M4" or "90-M5", so "90-M1" moves forward
        // only among the unranked ones.
        if (serialNo == "90-M1") {
            return -1
        }
        if (anotherSerialNo == "90-M1") {
            return 1
        }
        return 0
    }

    // Color effects sort after the rest in the order S, M, P
    private fun compareToColorEffect(other: WorkOrderPaintDto): Int {
        // A null goods or colorEffect yields null, which falls into the unranked group that sorts
        // first.
        fun getColorEffect(paintDto: WorkOrderPaintDto): String? {
            return paintDto.goods?.colorEffect?.code
        }

        val colorEffect = getColorEffect(this)
        val anotherColorEffect = getColorEffect(other)

        if (colorEffect == anotherColorEffect) {
            return 0
        }
        // Checking P, then M, then S gives each later letter a lower rank. For example, S against
        // P returns -1 at the anotherColorEffect == "P" check.
        if (colorEffect == "P") {
            return 1
        }
        if (anotherColorEffect == "P") {
            return -1
        }
        if (colorEffect == "M") {
            return 1
        }
        if (anotherColorEffect == "M") {
            return -1
        }
        if (colorEffect == "S") {
            return 1
        }
        if (anotherColorEffect == "S") {
            return -1
        }
        return 0
    }

    /**
     * Compares the weight strings numerically through toBigDecimalOrZero rather than as text, and
     * serves as the final tie-breaker.
     */
    private fun compareToWeight(other: WorkOrderPaintDto): Int {
        return weight.toBigDecimalOrZero().compareTo(other.weight.toBigDecimalOrZero())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0, or 1 followed by the long, mirroring the flag read in the Parcel constructor.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(autoCheckedWeight)
        parcel.writeString(beforeAdjustingWeight)
        parcel.writeParcelable(colorLayer, flags)
        // Goods are written inline behind a flag rather than through writeParcelable, so the
        // reader must call SprayGoodsDto.CREATOR directly.
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goods!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(primeCost)
        parcel.writeParcelable(status, flags)
        parcel.writeString(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkOrderPaintDto> {
        override fun createFromParcel(parcel: Parcel): WorkOrderPaintDto {
            return WorkOrderPaintDto(parcel)
        }

        override fun newArray(size: Int): Array<WorkOrderPaintDto?> {
            return arrayOfNulls(size)
        }
    }
}
