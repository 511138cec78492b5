package com.selvelix.erp

import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer

/**
 * HALF_UP rounds ties away from zero: 2.5 becomes 3 and -2.5 becomes -3. The same rule applies at
 * 2, 4 and 6 places.
 */
fun BigDecimal.toDecimal0(): BigDecimal = this.setScale(0, RoundingMode.HALF_UP)
fun BigDecimal.toDecimal2(): BigDecimal = this.setScale(2, RoundingMode.HALF_UP)
fun BigDecimal.toDecimal4(): BigDecimal = this.setScale(4, RoundingMode.HALF_UP)
fun BigDecimal.toDecimal6(): BigDecimal = this.setScale(6, RoundingMode.HALF_UP)

/** The call form `toDecimal2(value)` of [toDecimal2]. */
@JvmName("toDecimal2Of")
fun toDecimal2(value: BigDecimal): BigDecimal = value.toDecimal2()

/** The call form `toDecimal6(value)` of [toDecimal6]. */
@JvmName("toDecimal6Of")
fun toDecimal6(value: BigDecimal): BigDecimal = value.toDecimal6()

/** 空安全兜底 */
fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/** 比较：既等值(0为true) */
fun BigDecimal.sameValueAs(that: BigDecimal): Boolean = this.compareTo(that) == 0

/** 是否为0（兼容精度） */
fun BigDecimal.isZero(): Boolean = this.sameValueAs(BigDecimal.ZERO)

/** The call form `isZero(value)` of [isZero]. */
@JvmName("isZeroOf")
fun isZero(value: BigDecimal): Boolean = value.isZero()

/** 空安全是否为0 */
fun BigDecimal?.isNullOrZero(): Boolean = this.orZero().sameValueAs(BigDecimal.ZERO)

/** 非null且非0 */
fun BigDecimal?.isNotZero(): Boolean = !isNullOrZero()

/** 安全除法：分母为0时返回null，避免崩溃 */
fun BigDecimal.safeDivOrNull(that: BigDecimal, scale: Int): BigDecimal? =
    if (that.isZero()) null else this.divide(that, scale, RoundingMode.HALF_UP)

/** 安全除法：分母为0时返回0 */
fun BigDecimal.safeDiv(that: BigDecimal, scale: Int): BigDecimal =
    this.safeDivOrNull(that, scale) ?: BigDecimal.ZERO

/** 常用便捷分母缩放（2位） */
infix fun BigDecimal.div2(that: BigDecimal): BigDecimal = this.safeDiv(that, 2)
/**
 * A zero divisor yields ZERO here, so callers cannot tell it apart from a real zero quotient. Use
 * safeDivOrNull when that difference matters.
 */
fun BigDecimal.div4(that: BigDecimal): BigDecimal = this.safeDiv(that, 4)
fun BigDecimal.div6(that: BigDecimal): BigDecimal = this.safeDiv(that, 6)
fun BigDecimal.div10(that: BigDecimal): BigDecimal = this.safeDiv(that, 10)

/** string2Digitnum，无法解析时为0 */
fun String?.string2Bigdecimal(): BigDecimal = this?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/** The call form `string2Bigdecimal(value)` of [string2Bigdecimal]. */
@JvmName("string2BigdecimalOf")
fun string2Bigdecimal(value: String?): BigDecimal = value.string2Bigdecimal()

/** 字符串数值是否非0 */
fun String?.isNotZero() = !string2Bigdecimal().isZero()

/** The call form `isNotZero(value)` of [isNotZero]. */
@JvmName("isNotZeroOf")
fun isNotZero(value: String?): Boolean = value.isNotZero()

/** 字符串数值是否为0，null为false */
fun String?.isZero() = this?.string2Bigdecimal()?.isZero() == true

/** The call form `isZero(value)` of [isZero] for a string value. */
@JvmName("isZeroOfString")
fun isZero(value: String?): Boolean = value.isZero()

fun ByteBuffer.toByteArray(): ByteArray{
    // Copies from index 0 up to the limit, whatever the current position is. Afterwards the
    // position sits at the limit.
    rewind()//记得写成功后倒回0位
    val data = ByteArray(remaining())//remaining 还有多少可以读的字节
    get(data)
    return data
}

/**
 * Copies an image plane into a tight width-by-height array, dropping any row padding.
 */
fun ByteBuffer.toLumaArray(rowStride: Int, width: Int, height: Int): ByteArray {
    if (rowStride == width) return toByteArray()
    val data = ByteArray(width * height)
    for (row in 0 until height) {
        position(row * rowStride)
        get(data, row * width, width)
    }
    return data
}
/**
 * Treats null and 0L the same.
 */
fun Long?.isNullOrZero(): Boolean =this == null || this==0L

/** The call form `isNullOrZero(value)` of [isNullOrZero]. */
@JvmName("isNullOrZeroOf")
fun isNullOrZero(value: Long?): Boolean = value.isNullOrZero()
