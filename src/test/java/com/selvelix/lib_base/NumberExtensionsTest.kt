/*
 * Checks the BigDecimal and String number extensions of com.selvelix.lib_base with exact expected
 * BigDecimals; assertEquals uses BigDecimal.equals, which compares scale as well as value, so 2.35
 * and 2.350 would differ.
 */
package com.selvelix.lib_base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class NumberExtensionsTest {

    @Test
    fun roundingIsHalfUpAwayFromZero() {
        // Half up rounds away from zero on both signs: -2.345 becomes -2.35, and 2.5 becomes 3 at
        // scale zero.
        assertEquals(BigDecimal("2.35"), BigDecimal("2.345").toDecimal2())
        assertEquals(BigDecimal("-2.35"), BigDecimal("-2.345").toDecimal2())
        assertEquals(BigDecimal("3"), BigDecimal("2.5").toDecimal0())
        assertEquals(BigDecimal("0.1235"), BigDecimal("0.12345").toDecimal4())
    }

    @Test
    fun zeroChecksIgnoreScaleAndTreatNullAsZero() {
        // isZero compares by value, so 0.00 is zero despite its scale, while 0.001 is not
        // null-or-zero.
        assertTrue(BigDecimal("0.00").isZero())
        assertTrue((null as BigDecimal?).isNullOrZero())
        assertFalse(BigDecimal("0.001").isNullOrZero())
        assertTrue(BigDecimal("1.0").sameValueAs(BigDecimal.ONE))
        // Unparsable or missing text counts as zero.
        assertTrue("abc".isZero())
        assertTrue((null as String?).isZero())
        assertTrue("0.5".isNotZero())
        // A comma decimal separator is not accepted, so "12,5" reads as zero.
        assertEquals(BigDecimal.ZERO, "12,5".toBigDecimalOrZero())
    }

    @Test
    fun divisionByZeroGivesNullOrZeroAndQuotientsRoundHalfUp() {
        assertNull(BigDecimal.ONE.safeDivOrNull(BigDecimal("0.00"), 2))
        // div2 gives zero on a zero divisor where safeDivOrNull gives null; 2/3 is 0.67 at two
        // places and 0.6667 at four.
        assertEquals(BigDecimal.ZERO, BigDecimal.TEN.div2(BigDecimal.ZERO))
        assertEquals(BigDecimal("0.67"), BigDecimal("2").div2(BigDecimal("3")))
        assertEquals(BigDecimal("0.6667"), BigDecimal("2").div4(BigDecimal("3")))
    }

    @Test
    fun discountRateIsRoundedToFourPlacesThenClampedToZeroOne() {
        // In range the rate keeps four places; null or unparsable text becomes 1.0000, above 1
        // gives BigDecimal.ONE and below 0 BigDecimal.ZERO, both at scale zero, which these
        // equals-based checks tell apart from 1.0000.
        assertEquals(BigDecimal("0.8500"), "0.85".checkDiscountRateToBigDecimal())
        assertEquals(BigDecimal("1.0000"), (null as String?).checkDiscountRateToBigDecimal())
        assertEquals(BigDecimal("1.0000"), "x".checkDiscountRateToBigDecimal())
        assertEquals(BigDecimal.ONE, "1.5".checkDiscountRateToBigDecimal())
        assertEquals(BigDecimal.ZERO, "-0.2".checkDiscountRateToBigDecimal())
        // Rounding comes before the clamp, so a rate just over 1 is kept as 1.0000.
        assertEquals(BigDecimal("1.0000"), "1.00004".checkDiscountRateToBigDecimal())
    }
}
