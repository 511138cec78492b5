/*
 * Formats money strings for display, with an optional "¥ " prefix. Three functions parse the
 * amount with BigDecimal and round it to two places with HALF_UP, falling back to 0.00 when
 * parsing fails. The other two use the text as given. The span variants split the text at the
 * first dot, so the integer part and the dot-plus-fraction part can get different font sizes
 * through SpanUtils.
 */
package com.selvelix.erp.utils

import android.text.SpannableStringBuilder
import java.math.BigDecimal
import java.math.RoundingMode

class AmountUtils {

    companion object {
        /**
         * isMark 为 true 时带上 "¥ "，保留两位小数
         */
        @JvmStatic
        fun amountFormatWithMark(amount: String?, isMark:Boolean = true): String {
            // Null or empty input returns an empty string with no mark, and text that BigDecimal
            // rejects, such as "abc", becomes 0.00. For example, "12.345" rounds to "12.35", and
            // toPlainString turns "1E+3" into "1000.00" rather than exponent form.
            if(amount.isNullOrEmpty()) return ""
            val scaleAmount = try{
                val bigDecimalAmount = BigDecimal(amount)
                bigDecimalAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
            }catch(e: Exception){
                val bigDecimalAmount = BigDecimal.ZERO
                bigDecimalAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
            return "${if(isMark) "¥ " else ""}"+scaleAmount
        }

        /**
         * isMark 为 true 时带上 "¥ "，保留两位小数，整数部分使用 bigSp 字号
         */
        @JvmStatic
        fun amountSmallFormatWithMark(
            amount: String?,
            bigSp: Int,
            isMark: Boolean = true
        ): SpannableStringBuilder {
            if (amount.isNullOrEmpty()) return SpannableStringBuilder()
            val span = SpanUtils()
            val scaleAmount = try {
                val bigDecimalAmount = BigDecimal(amount)
                bigDecimalAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
            } catch (e: Exception) {
                val bigDecimalAmount = BigDecimal.ZERO
                bigDecimalAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
            if (isMark) span.append("¥ ")
            // For "1234.5" the scaled text is "1234.50": "1234" is appended with bigSp and ".50"
            // keeps the default size. The mark, when present, is not resized.
            val dotIndex = scaleAmount.indexOf(".")
            if (dotIndex == -1) {
                //  整数
                span.append(scaleAmount)
                    .setFontSize(bigSp, true)
            } else {
                //  小数
                //  整数
                span.append(scaleAmount.substring(0, dotIndex))
                    .setFontSize(bigSp, true)
                span.append(scaleAmount.substring(dotIndex, scaleAmount.length))
            }
            return span.create()
        }

        /**
         * isMark 为 true 时带上 "¥ "，保留两位小数，"¥ " 与小数部分使用 smallSp 字号
         */
        @JvmStatic
        fun amountSmallFormatWithMarkFontLesser(
            amount: String?,
            smallSp: Int,
            isMark: Boolean = true
        ): SpannableStringBuilder {
            if (amount.isNullOrEmpty()) return SpannableStringBuilder()
            val span = SpanUtils()
            val scaleAmount = try {
                val bigDecimalAmount = BigDecimal(amount)
                bigDecimalAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
            } catch (e: Exception) {
                val bigDecimalAmount = BigDecimal.ZERO
                bigDecimalAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
            // Here the mark and the fraction part take smallSp while the integer part keeps the
            // default size, the reverse of amountSmallFormatWithMark. With isMark false, only the
            // fraction is resized.
            if (isMark) span.append("¥ ")
                .setFontSize(smallSp, true)
            val dotIndex = scaleAmount.indexOf(".")
            if (dotIndex == -1) {
                //  整数
                span.append(scaleAmount)
            } else {
                //  小数
                //  整数
                span.append(scaleAmount.substring(0, dotIndex))
                span.append(scaleAmount.substring(dotIndex, scaleAmount.length))
                    .setFontSize(smallSp, true)
            }
            return span.create()
        }

        /**
         * isMark 为 true 时带上 "¥ "，金额不做格式化，整数部分使用 bigSp 字号
         */
        @JvmStatic
        fun amountSmallWithMark(
            amount: String?,
            bigSp: Int,
            isMark: Boolean = true
        ): SpannableStringBuilder {
            if (amount.isNullOrEmpty()) return SpannableStringBuilder()
            val span = SpanUtils()
            if (isMark) span.append("¥ ")
            // The amount is not parsed or rounded, so "1,234.5" splits into "1,234" in bigSp and
            // ".5" at the default size. Text without a dot is sized whole.
            val dotIndex = amount.indexOf(".")
            if (dotIndex == -1) {
                //  整数
                span.append(amount)
                    .setFontSize(bigSp, true)
            } else {
                //  小数
                //  整数
                span.append(amount.substring(0, dotIndex))
                    .setFontSize(bigSp, true)
                span.append(amount.substring(dotIndex, amount.length))
            }
            return span.create()
        }

        /**
         * isMark 为 true 时带上 "¥ "
         */
        @JvmStatic
        fun amountWithMark(amount: String?, isMark:Boolean = true): String {
            if(amount.isNullOrEmpty()) return ""
            // The amount is appended unchanged, with no rounding or validation.
            return "${if(isMark) "¥ " else ""}"+amount
        }

    }
}
