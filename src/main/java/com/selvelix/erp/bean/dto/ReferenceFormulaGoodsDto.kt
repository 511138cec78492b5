/*
 * Models one pigment line of a reference formula. It is Parcelable so it can pass between Android
 * components, and Comparable so lines can be sorted. Equality and hashing use only the colour
 * layer code and the goods serial number. compareTo sorts in layers: non-pepsi lines before pepsi
 * lines, then a serial rule that differs for the two groups, then the goods' colour effect, then
 * numeric weight. writeToParcel and CREATOR.createFromParcel must stay in lockstep, because fields
 * are written and read by position, with int flags marking a null goods or id.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.lib_base.toBigDecimalOrZero
import com.selvelix.lib_base.toDecimal2

import java.math.BigDecimal

/**
 * @PackageName: com.selvelix.erp.bean.dto
 * @Description: 参考配方颜料dto
 */
class ReferenceFormulaGoodsDto(var colorLayer: LookupDto? = null,
                                    var colorEffect:LookupDto? =null,
                                    var goods: SprayGoodsDto? = null,
                                    var id: Long? = null,
                                    var weight: String? = null,
                                    var adjustWeight: String? = null,
                                    var direction: String? = null,
                                    var serialNo: String? = null
): Parcelable,Comparable<ReferenceFormulaGoodsDto>{

    /**
     * Adjustment relative to the base weight: adjustWeight minus weight, each read through
     * toBigDecimalOrZero, then passed through toDecimal2. For example, adjustWeight "12.5" and
     * weight "10" give 2.5 before that last step.
     */
    val diff:BigDecimal
        get() = adjustWeight.toBigDecimalOrZero()
            .subtract(weight.toBigDecimalOrZero())
            .toDecimal2()

    /**
     * Non-pepsi items sort before pepsi items, and pepsi items use the prefix-based serial
     * ordering in compareTo.
     */
    private val isPepsi
        get() = goods?.isPepsi == true

    /**
     * Hashes the same two keys that equals compares, with null keys contributing 0, so equal
     * objects hash alike. Weight, id and the other fields play no part, so two lines that differ
     * only in weight count as one in a HashSet.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (colorLayer?.code?.hashCode() ?: 0)
        result = 31 * result + (goods?.serialno?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // 1. 引用相同
        if (this === other) return true

        // 2. 类型不匹配
        if (other !is ReferenceFormulaGoodsDto) return false

        // 3. 比较关键字段
        return (colorLayer?.code == other.colorLayer?.code) &&
                (goods?.serialno == other.goods?.serialno)
    }
    /**
     * 比较顺序 serialno -> colorEffect -> weight
     */
    override fun compareTo(other: ReferenceFormulaGoodsDto): Int {
        if (isPepsi != other.isPepsi) return isPepsi.compareTo(other.isPepsi)
        // 第一优先级：serialno
        var result = if(isPepsi) compareToSerialNoByPepsi(other) else compareToSerialNo(other)
        // A pepsi comparison may already have applied colour effect and weight when both serials
        // share a prefix, and that result is returned as is.
        if (result != 0) return result

        // 第二优先级：colorEffect
        result = compareToColorEffect(other)
        if (result != 0) return result

        // 第三优先级：weight
        return compareToWeight(other)
    }

    /**
     * Gives a fixed ascending order: 90-M1 first, all other serials tied, then 90-M5, then 90-M4
     * last. For example, 90-M5 against 90-M4 hits 90-M4 first in the loop on the other side and
     * returns -1. Two serials outside this set, or two nulls, tie and fall through to colour
     * effect.
     */
    private fun compareToSerialNo(other: ReferenceFormulaGoodsDto): Int {
        val thisSerial = goods?.serialno
        val otherSerial = other.goods?.serialno

        // 最简情况：值相同则相等
        if (thisSerial == otherSerial) return 0

        // 特殊优先级处理（值大的优先）
        val highPriorities = listOf("90-M4", "90-M5")
        for (value in highPriorities) {
            when {
                thisSerial == value -> return 1
                otherSerial == value -> return -1
            }
        }

        // 特殊优先级处理（值小的优先）
        if (thisSerial == "90-M1") return -1
        if (otherSerial == "90-M1") return 1

        // 默认相等
        return 0
    }

    /**
     * Matches by case-insensitive prefix, not exact value. Ascending order is 45-W05 first, other
     * serials tied, then 45-W10, then 45-W00 last. For example, "45-w10a" against "45-W00B" shares
     * no prefix; the loop then finds 45-W00 on the other side and returns -1.
     */
    private fun compareToSerialNoByPepsi(other: ReferenceFormulaGoodsDto): Int {
        val thisSerial = goods?.serialno
        val otherSerial = other.goods?.serialno

        // 前缀相同时按颜色效果、重量比较
        val exactMatches = listOf("45-W00", "45-W10", "45-W05")
        // Two serials in the same prefix group are ordered here by colour effect, then weight,
        // instead of tying.
        for (prefix in exactMatches) {
            if (thisSerial.startsWithIgnoreCase(prefix)
                && otherSerial.startsWithIgnoreCase(prefix)) {
                return compareToColorEffect(other).takeIf { it != 0 } ?: compareToWeight(other)
            }
        }

        // 高优先级（值更大）
        val highPriorities = listOf("45-W00", "45-W10")
        for (prefix in highPriorities) {
            when {
                thisSerial.startsWithIgnoreCase(prefix) -> return 1
                otherSerial.startsWithIgnoreCase(prefix) -> return -1
            }
        }

        // 低优先级（值更小）
        if (thisSerial.startsWithIgnoreCase("45-W05")) return -1
        if (otherSerial.startsWithIgnoreCase("45-W05")) return 1

        return 0
    }

    /**
     * A null receiver yields false, so a missing serial never matches any prefix.
     */
    private fun String?.startsWithIgnoreCase(prefix: String): Boolean {
        return this?.startsWith(prefix, ignoreCase = true) == true
    }


    /**
     * Reads the effect code from goods, not from this object's own colorEffect field. Ascending
     * order is any other code or null, then S, then M, then P; two different unranked codes tie.
     */
    private fun compareToColorEffect(other: ReferenceFormulaGoodsDto): Int {
        val thisEffect = goods?.colorEffect?.code
        val otherEffect = other.goods?.colorEffect?.code

        // 相同则直接相等
        if (thisEffect == otherEffect) return 0

        // 定义比较规则（值大的优先）
        fun getPriorityValue(effect: String?): Int {
            return when {
                effect == "P" -> 3
                effect == "M" -> 2
                effect == "S" -> 1
                else -> 0
            }
        }

        val thisValue = getPriorityValue(thisEffect)
        val otherValue = getPriorityValue(otherEffect)

        return when {
            thisValue > otherValue -> 1
            thisValue < otherValue -> -1
            else -> 0
        }
    }


    /**
     * 第三优先级：weight
     */
    private fun compareToWeight(other: ReferenceFormulaGoodsDto): Int {
        // Both sides are parsed with toBigDecimalOrZero; BigDecimal.compareTo ignores scale, so
        // "1.0" and "1.00" tie.
        return weight.toBigDecimalOrZero().compareTo(other.weight.toBigDecimalOrZero())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: colorLayer, colorEffect, an int flag then the goods' own fields, an int flag then
     * id, then weight, adjustWeight, direction and serialNo. createFromParcel must read in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeParcelable(this.colorLayer,flags)
        dest.writeParcelable(this.colorEffect,flags)
        if(this.goods == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // goods is written without a class header, so the reader has to use
            // SprayGoodsDto.CREATOR directly rather than readParcelable.
            this.goods!!.writeToParcel(dest,flags)
        }
        if(this.id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        }
        dest.writeString(this.weight)
        dest.writeString(this.adjustWeight)
        dest.writeString(this.direction)
        dest.writeString(this.serialNo)
    }

    companion object CREATOR : Parcelable.Creator<ReferenceFormulaGoodsDto> {
        override fun createFromParcel(parcel: Parcel): ReferenceFormulaGoodsDto {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // same order as writeToParcel.
            return ReferenceFormulaGoodsDto(
                parcel.readParcelable<LookupDto>(ReferenceFormulaGoodsDto::class.java.classLoader),
                parcel.readParcelable<LookupDto>(ReferenceFormulaGoodsDto::class.java.classLoader),
                if(parcel.readInt() == 0){
                    null
                }else{
                    SprayGoodsDto.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReferenceFormulaGoodsDto?> {
            return arrayOfNulls(size)
        }
    }


}
