package com.selvelix.lib_base

import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Extension functions for number handling.
 */

/* ---------------------------------------------------------------------
 * Primitive-based helpers
 * ---------------------------------------------------------------------
 */

/** Returns true if the value is null or zero. */
fun Long?.isNullOrZero(): Boolean = this == null || this == 0L

/** Returns true if the value is null or zero. */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0

/* ---------------------------------------------------------------------
 * ByteBuffer conversions
 * ---------------------------------------------------------------------
 */

/** Converts a ByteBuffer to ByteArray, rewinding first and reading up to the limit. */
fun ByteBuffer.toByteArray(): ByteArray {
  (this as Buffer).rewind()
  // rewind moves position to 0 but keeps the limit, so the copy always spans 0 to limit, even if
  // the buffer was partly read. Afterwards position equals limit.
  val bytes = ByteArray(remaining())
  get(bytes)
  return bytes
}

/* ---------------------------------------------------------------------
 * BigDecimal rounding helpers: rounding strategy: HALF_UP
 * ---------------------------------------------------------------------
 */

fun BigDecimal.toDecimal0(): BigDecimal = setScale(0, RoundingMode.HALF_UP)
/**
 * HALF_UP rounds ties away from zero: at two places 2.345 becomes 2.35 and -2.345 becomes -2.35.
 */
fun BigDecimal.toDecimal1(): BigDecimal = setScale(1, RoundingMode.HALF_UP)
fun BigDecimal.toDecimal2(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
fun BigDecimal.toDecimal4(): BigDecimal = setScale(4, RoundingMode.HALF_UP)
fun BigDecimal.toDecimal6(): BigDecimal = setScale(6, RoundingMode.HALF_UP)

/* ---------------------------------------------------------------------
 * BigDecimal core utilities
 * ---------------------------------------------------------------------
 */

/** Converts a nullable BigDecimal to ZERO if it's null. */
fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/** Compares two BigDecimals by numeric value, ignoring scale differences. */
fun BigDecimal.sameValueAs(that: BigDecimal): Boolean =
    this.compareTo(that) == 0

/** Returns true if this BigDecimal represents zero (scale-insensitive). */
fun BigDecimal.isZero(): Boolean = this.sameValueAs(BigDecimal.ZERO)

/** Returns true if null or zero (scale-insensitive). */
fun BigDecimal?.isNullOrZero(): Boolean {
  // null maps to ZERO first, so null counts as zero. compareTo also treats 0.00 as zero, which
  // equals would reject.
  return orZero().sameValueAs(BigDecimal.ZERO)
}

/** Returns true if not null and not zero. */
fun BigDecimal?.isNotZero(): Boolean = !this.isNullOrZero()

/* ---------------------------------------------------------------------
 * Safe division utilities
 * ---------------------------------------------------------------------
 */

/** Returns null instead of throwing if division by zero occurs. */
fun BigDecimal.safeDivOrNull(that: BigDecimal, scale: Int): BigDecimal? =
    if (that.isZero()) null else this.divide(that, scale, RoundingMode.HALF_UP)

/** Returns ZERO if division by zero occurs. */
fun BigDecimal.safeDiv(that: BigDecimal, scale: Int): BigDecimal =
    this.safeDivOrNull(that, scale) ?: BigDecimal.ZERO

/** Shortcut for scaled division: 2 decimal places. */
fun BigDecimal.div2(that: BigDecimal): BigDecimal = safeDiv(that, 2)

/** Shortcut for scaled division: 4 decimal places. */
fun BigDecimal.div4(that: BigDecimal): BigDecimal = safeDiv(that, 4)

/** Shortcut for scaled division: 6 decimal places. */
fun BigDecimal.div6(that: BigDecimal): BigDecimal = safeDiv(that, 6)

/** Shortcut for scaled division: 10 decimal places. */
fun BigDecimal.div10(that: BigDecimal): BigDecimal = safeDiv(that, 10)

/* ---------------------------------------------------------------------
 * Safe parsing from String
 * ---------------------------------------------------------------------
 */

/** Parses String to BigDecimal or returns ZERO if invalid. */
fun String?.toBigDecimalOrZero(): BigDecimal =
    this?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/** Returns true if the parsed value is non-zero; null/invalid = false. */
fun String?.isNotZero(): Boolean = this.toBigDecimalOrZero().isNotZero()

/** Returns true if the parsed value is zero; null/invalid = true. */
fun String?.isZero(): Boolean = this.toBigDecimalOrZero().isZero()

/* ---------------------------------------------------------------------
 * String → BigDecimal helpers
 * ---------------------------------------------------------------------
 */

/**
 * Converts discount rate string to BigDecimal, clamped between 0 and 1 with scale 4.
 * - NULL/invalid → ONE (scale 4)
 * - >1 → ONE
 * - <0 → ZERO
 */
fun String?.checkDiscountRateToBigDecimal(): BigDecimal {
  // Null or unparsable input defaults to ONE. Rounding to four places happens before the clamp, so
  // 1.00004 becomes 1.0000 and is kept.
  val x = (this?.toBigDecimalOrNull() ?: BigDecimal.ONE).toDecimal4()
  return when {
    // Clamped results are the ONE and ZERO constants, with scale 0 rather than 4.
    x > BigDecimal.ONE -> BigDecimal.ONE
    x < BigDecimal.ZERO -> BigDecimal.ZERO
    else -> x
  }
}
