package com.selvelix.erp.utils

import android.text.InputFilter

/**
 * Input filters for amount, password and VIN fields.
 */
object InputFilterFactory {

    /**
     * An amount: digits with at most one dot and two decimals; a leading minus only when
     * [allowNegative].
     */
    @JvmStatic
    fun createAmountInputFilter(allowNegative: Boolean = false): InputFilter {
        val pattern = Regex(if (allowNegative) "^-?\\d*(\\.\\d{0,2})?$" else "^\\d*(\\.\\d{0,2})?$")
        return InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            if (pattern.matches(result)) null else ""
        }
    }

    /** A password: printable ASCII letters, digits and symbols, no spaces or other characters. */
    @JvmStatic
    fun createPasswordInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c in '!'..'~') kept.append(c)
        }
        if (kept.length == end - start) null else kept.toString()
    }

    /** A VIN: letters (made upper case), digits and the grouping spaces; anything else is dropped. */
    @JvmStatic
    fun createVinInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            when {
                c in 'a'..'z' -> kept.append(c.uppercaseChar())
                c in 'A'..'Z' || c in '0'..'9' || c == ' ' -> kept.append(c)
            }
        }
        val text = kept.toString()
        if (text == source.subSequence(start, end).toString()) null else text
    }
}
