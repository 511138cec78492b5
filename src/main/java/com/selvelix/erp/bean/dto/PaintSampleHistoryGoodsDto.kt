/*
 * Describes one paint goods line from a sample's paint history and gives it a natural sort order.
 * compareTo splits items into non-pepsi and pepsi groups, ranks each group by its own toner serial
 * rules, then breaks ties by colour effect code and finally by numeric weight. The pepsi rule
 * matches serial prefixes case-insensitively, while the other rule compares whole serials exactly;
 * serials outside the named sets tie at the toner step.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable

import com.selvelix.lib_base.toBigDecimalOrZero

import kotlinx.parcelize.Parcelize

/**
 * 获取样板油漆历史接口中的Goods
 */
@Parcelize
class PaintSampleHistoryGoodsDto(
    var colorLayer: LookupDto? = null,
    var goods: SprayGoodsDto? = null,
    var id: Long? = null,
    var weight: String? = null
) : Parcelable,
    Comparable<PaintSampleHistoryGoodsDto> {

    /**
     * Non-pepsi items sort before pepsi items, and each group uses its own rule set; it is false
     * when goods or its flag is null.
     */
    private val isPepsi: Boolean get() = goods?.isPepsi == true

    /**
     * Order is pepsi group, then toner rank, then colour effect, then weight ascending; a later step is reached only
     * when the earlier one ties.
     */
    override fun compareTo(other: PaintSampleHistoryGoodsDto): Int {
        // Boolean.compareTo puts false first, e.g. a non-pepsi item against a pepsi item gives -1.
        if (isPepsi != other.isPepsi) return isPepsi.compareTo(other.isPepsi)
        //公共规则：按toner顺序排的。
        val tonerComparator = if (isPepsi) compareToSerialNoByPepsi(other) else compareToSerialNo(other)
        if (tonerComparator != 0) return tonerComparator
        //toner相同时按颜色效果排序
        val colorEffectComparator = compareToColorEffect(other)
        if (colorEffectComparator != 0) return colorEffectComparator
        //按weight从小到大排序
        return compareToWeight(other)
    }

    /**
     * Only exact serial matches count, so "90-m4" in lower case gets no special rank.
     */
    private fun compareToSerialNo(other: PaintSampleHistoryGoodsDto): Int {
        val selfSerialNo = goods?.serialno
        val otherSerialNo = other.goods?.serialno
        //两个都是同样的TonerNo，才继续对比其他
        if (selfSerialNo == otherSerialNo) return 0
        //90-M4、90-M5排在后面
        for (lowSerialNo in listOf("90-M4", "90-M5")) {
            // For example, self "90-M4" against other "90-M1" returns 1 here, before the 90-M1
            // check runs.
            if (selfSerialNo == lowSerialNo) return 1
            if (otherSerialNo == lowSerialNo) return -1
        }
        //90-M1排在前面
        if (selfSerialNo == "90-M1") return -1
        if (otherSerialNo == "90-M1") return 1
        // Two serials outside the named set tie, so their order is left to colour effect and
        // weight.
        return 0
    }

    //pepsi的比较规则
//    1、45-W00、45-W10排在后面
//    2、45-W05排在前面
//    3、同类toner色母按颜色效果、weight排序
    private fun compareToSerialNoByPepsi(other: PaintSampleHistoryGoodsDto): Int {
        val selfSerialNo = goods?.serialno
        val otherSerialNo = other.goods?.serialno
        val pepsiTonerArray = listOf("45-W00", "45-W10", "45-W05")
        // Both serials must start with the same listed prefix, e.g. "45-w05a" and "45-W05b" match
        // "45-W05".
        val matchedPepsiToner = pepsiTonerArray.find {
            selfSerialNo.startsWithIgnoreCase(it) && otherSerialNo.startsWithIgnoreCase(it)
        }
        //如果都是同样的，则对比颜色效果，再对比Weight的顺序
        matchedPepsiToner?.let {
            val colorEffectComparator = compareToColorEffect(other)
            if (colorEffectComparator != 0) return colorEffectComparator
            return compareToWeight(other)
        }

        //45-W00，45-W10排在后面
        for (lowSerialNo in listOf("45-W00", "45-W10")) {
            // For example, self "45-W10x" against other "45-W05y" returns 1, so the 45-W05 item
            // goes first.
            if (selfSerialNo.startsWithIgnoreCase(lowSerialNo)) return 1
            if (otherSerialNo.startsWithIgnoreCase(lowSerialNo)) return -1
        }
        //45-W05排在前面
        if (selfSerialNo.startsWithIgnoreCase("45-W05")) return -1
        if (otherSerialNo.startsWithIgnoreCase("45-W05")) return 1
        return 0
    }

    //忽略大小写的前缀匹配，null时为false
    private fun String?.startsWithIgnoreCase(other: String) = this != null && this.startsWith(other, true)

    /**
     * Resulting order is other or null codes first, then S, then M, then P; e.g. self "S" against
     * other "P" returns -1.
     */
    private fun compareToColorEffect(other: PaintSampleHistoryGoodsDto): Int {
        val selfCode = goods?.colorEffect?.code
        val otherCode = other.goods?.colorEffect?.code
        if (selfCode == otherCode) return 0
        //P > M > S 靠下
        if (selfCode == "P") return 1
        if (otherCode == "P") return -1
        if (selfCode == "M") return 1
        if (otherCode == "M") return -1
        if (selfCode == "S") return 1
        if (otherCode == "S") return -1
        return 0
    }

    private fun compareToWeight(other: PaintSampleHistoryGoodsDto): Int {
        // BigDecimal.compareTo ignores scale, so "2.5" and "2.50" tie.
        return weight.toBigDecimalOrZero().compareTo(other.weight.toBigDecimalOrZero())
    }
}
