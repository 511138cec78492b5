/*
 * Each test feeds literal inputs, including null receivers cast to String?, to the top-level
 * extensions of package com.selvelix.erp and compares exact outputs; no Android runner is used, so
 * these helpers run as plain JVM code.
 */
package com.selvelix.erp.utils

import com.selvelix.erp.addSpaceEvery2Charts
import com.selvelix.erp.checkThirdChannelVerifyCode
import com.selvelix.erp.isNotZero
import com.selvelix.erp.isZero
import com.selvelix.erp.replaceTimeString
import com.selvelix.erp.replaceTimeStringToMinutes
import com.selvelix.erp.reversalEvery2Charts
import com.selvelix.erp.safeDivOrNull
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.stringFilter
import com.selvelix.erp.toDBC
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.toSBC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The string and number helpers of package com.selvelix.erp (Stringextension.kt, Exension.kt). */
class StringextensionTest {

    @Test
    fun fullAndHalfWidthConvertBothWays() {
        // Full-width letters, digits, punctuation and the ideographic space map to ASCII; Chinese
        // characters have no half-width form and pass through unchanged.
        assertEquals("ABC 123!~", "ＡＢＣ　１２３！～".toDBC())
        assertEquals("Ａ　１", "A 1".toSBC())
        assertEquals("中文", "中文".toDBC())
    }

    @Test
    fun stringFilterDropsSpacesAndNormalisesPunctuation() {
        // Every space is removed, inner ones too; full-width colon, brackets and exclamation
        // become ASCII, 。 and 、 become . and , and the 『』 brackets are dropped.
        assertEquals("a:b[c]d!e.f,g", " a：b【c】 d！e。f、『g』 ".stringFilter())
    }

    @Test
    fun isoTimesAreShownWithASpaceOrToTheMinute() {
        assertEquals("2024-03-05 06:07:08", "2024-03-05T06:07:08".replaceTimeString())
        assertNull((null as String?).replaceTimeString())
        assertEquals("2024-03-05 06:07", "2024-03-05T06:07:08".replaceTimeStringToMinutes())
        // Empty and null both show "--" in the minute form, whereas replaceTimeString keeps null
        // as null.
        assertEquals("--", "".replaceTimeStringToMinutes())
        assertEquals("--", (null as String?).replaceTimeStringToMinutes())
    }

    @Test
    fun bytePairsAreSplitAndReversed() {
        // The existing space is discarded before regrouping into pairs, and an odd last character
        // is dropped, so "ABC" gives "AB".
        assertEquals("A1 B2 C3", "A1B2 C3".addSpaceEvery2Charts())
        assertEquals("AB", "ABC".addSpaceEvery2Charts())
        // Whole two-character pairs are reversed, not single characters, so each pair keeps its
        // own order; true joins them with spaces.
        assertEquals("C3B2A1", "A1B2C3".reversalEvery2Charts())
        assertEquals("C3 B2 A1", "A1B2C3".reversalEvery2Charts(true))
    }

    @Test
    fun verifyCodeIsExactlyTwelveDigits() {
        // Exactly twelve characters, all digits: eleven, thirteen, a letter or null fail.
        assertTrue("012345678901".checkThirdChannelVerifyCode())
        assertFalse("01234567890".checkThirdChannelVerifyCode())
        assertFalse("0123456789012".checkThirdChannelVerifyCode())
        assertFalse("01234567890a".checkThirdChannelVerifyCode())
        assertFalse((null as String?).checkThirdChannelVerifyCode())
    }

    @Test
    fun amountTextParsesToZeroWhenInvalidAndNullIsNotZero() {
        // A unit suffix makes the text unparsable, so it reads as zero; 2.345 rounds half up to
        // 2.35; null is not zero here, and division by zero yields null rather than throwing.
        assertEquals(BigDecimal.ZERO, "12元".string2Bigdecimal())
        assertEquals(BigDecimal("2.35"), "2.345".string2Bigdecimal().toDecimal2())
        assertFalse((null as String?).isZero())
        assertTrue("0.00".isZero())
        assertFalse("abc".isNotZero())
        assertNull(BigDecimal.ONE.safeDivOrNull(BigDecimal.ZERO, 2))
    }
}
