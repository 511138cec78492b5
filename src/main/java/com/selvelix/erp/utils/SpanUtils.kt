package com.selvelix.erp.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Builds styled text piece by piece: each append starts a new piece, and the set* calls that follow
 * style that piece only. create() returns the whole text.
 * A TextView showing a click span needs LinkMovementMethod.
 */
class SpanUtils {

    private val builder = SpannableStringBuilder()
    private var start = 0
    private var text: CharSequence = ""
    private var foregroundColor: Int? = null
    private var fontSize: Int = -1
    private var fontSizeIsDp = false
    private var bold = false
    private var underline = false
    private var clickSpan: ClickableSpan? = null

    fun append(text: CharSequence): SpanUtils {
        apply()
        this.text = text
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    /**
     * @param isSp true: size in density-independent units, false: in px
     */
    fun setFontSize(size: Int, isSp: Boolean = false): SpanUtils {
        fontSize = size
        fontSizeIsDp = isSp
        return this
    }

    fun setBold(): SpanUtils {
        bold = true
        return this
    }

    fun setUnderline(): SpanUtils {
        underline = true
        return this
    }

    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils {
        this.clickSpan = clickSpan
        return this
    }

    fun create(): SpannableStringBuilder {
        apply()
        return builder
    }

    /** Writes the pending piece with its styles and resets them. */
    private fun apply() {
        if (text.isNotEmpty()) {
            start = builder.length
            builder.append(text)
            val end = builder.length
            val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
            if (fontSize != -1) builder.setSpan(AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag)
            if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
            if (underline) builder.setSpan(UnderlineSpan(), start, end, flag)
            clickSpan?.let { builder.setSpan(it, start, end, flag) }
        }
        text = ""
        foregroundColor = null
        fontSize = -1
        fontSizeIsDp = false
        bold = false
        underline = false
        clickSpan = null
    }
}
