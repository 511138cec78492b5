/*
 * Checks AmountUtils' money text by exact comparison under Robolectric: plain strings are rounded
 * half up to two places with an optional "¥ " mark, and spanned results are read back by sizes as
 * "text@size" pairs to show which characters carry an AbsoluteSizeSpan.
 */
package com.selvelix.erp.utils

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountUtilsTest {

    /** Each size span as "text@size". */
    private fun sizes(text: CharSequence): List<String> {
        // The cast expects the formatter to return a Spanned; a plain String is not one and would
        // fail here with a ClassCastException.
        val spanned = text as Spanned
        return spanned.getSpans(0, text.length, AbsoluteSizeSpan::class.java).map {
            "${text.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it))}@${it.size}"
        }
    }

    @Test
    fun amountsAreRoundedHalfUpToTwoPlaces() {
        // 12.345 rounds half up to 12.35; false drops the mark; unparsable text falls back to 0.00
        // with the mark, while null gives an empty string.
        assertEquals("¥ 12.35", AmountUtils.amountFormatWithMark("12.345"))
        assertEquals("-2.35", AmountUtils.amountFormatWithMark("-2.345", false))
        assertEquals("¥ 0.00", AmountUtils.amountFormatWithMark("abc"))
        assertEquals("", AmountUtils.amountFormatWithMark(null))
        // amountWithMark keeps the decimals it is given, so 12.5 is not padded to 12.50.
        assertEquals("¥ 12.5", AmountUtils.amountWithMark("12.5"))
    }

    @Test
    fun integerPartIsEnlarged() {
        val text = AmountUtils.amountSmallFormatWithMark("12.5", 20)
        assertEquals("¥ 12.50", text.toString())
        // Only the integer digits carry the size span; the mark and ".50" have none.
        assertEquals(listOf("12@20"), sizes(text))
        assertEquals(listOf("1200@20"), sizes(AmountUtils.amountSmallWithMark("1200", 20, false)))
        assertEquals("", AmountUtils.amountSmallFormatWithMark("", 20).toString())
    }

    @Test
    fun markAndDecimalsAreShrunk() {
        val text = AmountUtils.amountSmallFormatWithMarkFontLesser("7", 10)
        assertEquals("¥ 7.00", text.toString())
        // Here the mark with its trailing space and the decimals get the span and the integer "7"
        // none; without the mark only ".00" remains spanned.
        assertEquals(listOf("¥ @10", ".00@10"), sizes(text))
        assertEquals(listOf(".00@10"), sizes(AmountUtils.amountSmallFormatWithMarkFontLesser("7", 10, false)))
    }
}
