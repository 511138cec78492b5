/*
 * Formats raw strings, numbers and dates from the ERP models into display text, and builds image
 * URLs with OSS processing parameters. Money helpers parse with BigDecimal and fall back to zero
 * or one on bad input rather than throwing. Vehicle-spec overloads convert caret-separated strings
 * or VehicleSpecNames into a list and share one builder that adds the year and bold colour code.
 * Error and empty-state helpers build clickable text through SpanUtils. None of the helpers keep
 * state, so they can be called in any order.
 */
package com.selvelix.erp.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Base64
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.VehicleSpecNames
import com.selvelix.erp.bean.enum_.WorkOrderServiceStatus
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.lib_base.isNullOrZero
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.Calendar

class StringUtils {

    companion object {

        const val TIME_WATER_MARK = ""

        const val UNUSED_WATER_MASK =
            "x-oss-process=image/watermark,type_ZHJvaWRzYW5zZmFsbGJhY2s,size_40,text_54Wn54mH5LuF5a2Y5qGj5bGV56S65LuW55So5peg5pWI,color_E1E1E1,shadow_10,t_50,g_center"

        @JvmStatic
        fun handleVINNUmber(vin: String?): String {
            // Null and empty VINs both give an empty string.
            if (!vin.isNullOrEmpty()) {
                val vinSB = java.lang.StringBuilder(vin!!)
                // Puts a space after the 4th, 8th and 12th characters; offsets 9 and 14 account
                // for the spaces already inserted, so a 17-character VIN "LSVAB1234567890AB"
                // becomes "LSVA B123 4567 890AB" and a 4-character one gets no space.
                if (vin.length > 4) {
                    vinSB.insert(4, " ")
                }
                if (vin.length > 8) {
                    vinSB.insert(9, " ")
                }
                if (vin.length > 12) {
                    vinSB.insert(14, " ")
                }
                return vinSB.toString()
            }
            return ""
        }

        @JvmStatic
        fun handlePlateNumber(plate: String?): String {
            return plate ?: ""
        }

        @JvmStatic
        fun handleVehicleSpec(specs: ArrayList<String>?): String {
            // Null or empty entries are dropped before joining, so ["A", "", "B"] gives "A/B" and
            // a null list gives "".
            return specs?.filter { !it.isNullOrEmpty() }?.joinToString("/") ?: ""
        }

        @JvmStatic
        fun handleEmptyString(s: String?): String {
            if (!s.isNullOrEmpty()) {
                return s
            } else {
                return ""
            }
        }

        @JvmStatic
        fun handleStringToBigDecimal(s: String?): BigDecimal {
            // The emptiness check runs before trim, so a blank string reaches the parser as "" and
            // falls into the catch, giving zero like any unparsable text.
            if (!s.isNullOrEmpty()) {
                return try {
                    BigDecimal(s?.trim().toString())
                } catch (e: Exception) {
                    BigDecimal.ZERO
                }
            } else {
                return BigDecimal.ZERO
            }
        }

        @JvmStatic
        fun multiply(price: Double?, count: Double?): BigDecimal {
            val bPrice = try {
                // A null price throws on !! and is caught as 0, while a null count becomes 1, so a
                // missing quantity prices one unit; 2.5 × 3 gives 7.50 after the two-place HALF_UP
                // rounding.
                BigDecimal(price!!)
            } catch (e : Exception) {
                BigDecimal(0)
            }
            val bCount = try {
                BigDecimal(count!!)
            } catch (e : Exception) {
                BigDecimal(1)
            }
            val result = bPrice.multiply(bCount)
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
        }

        @JvmStatic
        fun add(first: String?, second: String?): BigDecimal {
            val bPrice = try {
                // Null or unparsable operands count as 0, so add("1.5", "abc") returns 1.5; unlike
                // multiply, the scale is not fixed.
                BigDecimal(first)
            } catch (e : Exception) {
                BigDecimal(0)
            }
            val bCount = try {
                BigDecimal(second)
            } catch (e : Exception) {
                BigDecimal(0)
            }
            return bPrice.add(bCount)
        }

        @JvmStatic
        fun handleDoubleToString(d: Double?): String {
            // Zero is treated like null and shown as an empty string.
            if (d != null && d != 0.0) {
                return d.toString()
            } else {
                return ""
            }
        }

        @JvmStatic
        fun handleImageUrlAddWaterMark(url: String?, isTime: Boolean = true): String? {
            // Passing isTime = false returns the URL unchanged before any watermark logic runs.
            if (url.isNullOrEmpty() || !isTime) {
                return url
            }
            // Videos are recognised only by the text after the last dot being exactly "mp4" or
            // "mov", case-sensitive.
            val allowWaterMark = url.split(".").lastOrNull() != "mp4" && url.split(".").lastOrNull() != "mov"
            if (allowWaterMark) {
                // A URL that already carries an OSS watermark is returned as is, so repeated calls
                // do not stack parameters.
                if (url.contains("x-oss-process=image/watermark")) return url
                return url + (if (url.contains("?")) "&" else "?") + (if (isTime) getTimeWaterMark() else UNUSED_WATER_MASK)
            } else {
                return url
            }
        }

        /**
         * Builds the OSS watermark parameter whose text is the current local time formatted as
         * yyyy-MM-dd HH:mm:ss.
         */
        private fun getTimeWaterMark(): String {
            val text = DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd HH:mm:ss")
            // Base64 is converted to the URL-safe alphabet with padding stripped so the encoded
            // text can sit inside the query parameter without further escaping.
            val bytes = text.toByteArray(Charset.defaultCharset())
            // URL-safe Base64 without padding
            val base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP)
                .replace("+", "-")
                .replace("/", "_")
                .replace("=", "")
            return "x-oss-process=image/watermark,type_d3F5LXplbmhlaQ,size_18,text_$base64Str,color_FFFFFF,shadow_50,t_100,g_se,x_10,y_10"
        }

        @JvmStatic
        fun handleImageUrlFormatPNG(imageUrl: String?): String? {
            if (imageUrl.isNullOrEmpty()) {
                return imageUrl
            }
            // Any existing x-oss-process parameter, watermark or otherwise, blocks adding the PNG
            // format conversion.
            if (imageUrl.contains("x-oss-process")) {
                return imageUrl
            }
            // The joiner is "&" when the URL already has a query string and "?" otherwise.
            return imageUrl + (if (imageUrl.contains("?")) "&" else "?") + "x-oss-process=image/format,png"
        }

        @JvmStatic
        fun handleISODateToString(formateString: String?): String {
            if (!formateString.isNullOrEmpty()) {
                // Every "T" is replaced, not only the date-time separator.
                return formateString.replace("T", " ")
            }
            return ""
        }

        /**
         * The enter datetime to the minute: "2024-03-01T08:30:00" gives "2024-03-01 08:30"; null
         * or empty gives "".
         */
        @JvmStatic
        fun handleEnterDataTime(enterDatetime: String?): String {
            if (enterDatetime.isNullOrEmpty()) {
                return ""
            }
            return DatesUtils.formatDate(DatesUtils.parseISOToCalander(enterDatetime).time, "yyyy-MM-dd HH:mm")
        }

        @JvmStatic
        fun handleDecimalToPercent(decimal: String?, isAddPercent: Boolean = true): String {
            // The value is scaled by 100 and printed with toPlainString, so no exponent notation
            // appears; the % sign is optional.
            return "${decimal.string2Bigdecimal().multiply(BigDecimal(100)).toDecimal2().toPlainString()}${if (isAddPercent) "%" else ""}"
        }

        @JvmStatic
        fun handlePercentToDecimal(percent: String?, scale: Int = 6): BigDecimal {
            // All "%" characters are removed before parsing; if "12.5%" parses to 12.5, dividing
            // by 100 at the default scale 6 gives 0.125000.
            return (percent?.replace("%", "")).string2Bigdecimal().divide(BigDecimal(100), scale, RoundingMode.HALF_UP)
        }

        @JvmStatic
        fun getErrorSpannableString(message: String?, customeClickSpan: CustomClickSpan): SpannableStringBuilder {
            // Appends the message or a fixed fallback, a full-width comma and a retry prompt; the
            // click span is set after the retry prompt has been appended.
            val spanUtils = SpanUtils()
            spanUtils
                .append(message ?: "网络错误")
                .append("，")
                .append("点击重试")
                .setClickSpan(customeClickSpan)
            return spanUtils.create()
        }

        @JvmStatic
        fun getNoContentSpannableString(message: String?, goTo: String = "去增加", click: ClickableSpan): SpannableStringBuilder {
            // Same layout as the error text, with the empty_content string as fallback and a
            // caller-chosen action label.
            val spanUtils = SpanUtils()
            spanUtils
                .append(message ?: ResUtils.getString(R.string.empty_content))
                .append("，")
                .append(goTo)
                .setClickSpan(click)
            return spanUtils.create()
        }

        /**
         * 通过车辆登记日期计算保险截止日期
         */
        @JvmStatic
        fun calculateInsuranceEndDateByDriverLicense(registerDate: String?): String {
            try {
                // Only the month and day of a three-part "y-m-d" string are used; the year is
                // ignored, and any other shape returns "".
                val date = registerDate?.split("-")
                if (date?.size == 3) {
                    val month = date[1].toInt()
                    val day = date[2].toInt()
                    // The calendar keeps the current time of day, so a month and day equal to
                    // today compare at or before now and roll to next year; the result is the next
                    // anniversary strictly in the future.
                    val insEnd = Calendar.getInstance()
                    insEnd[Calendar.MONTH] = month - 1
                    insEnd[Calendar.DAY_OF_MONTH] = day
                    if (insEnd <= Calendar.getInstance()) {
                        insEnd.add(Calendar.YEAR, 1)
                    }
                    return DatesUtils.formatDate(insEnd.time, "yyyy-MM-dd")
                }
            } catch (e: Exception) {
                // Non-numeric month or day parts throw NumberFormatException and end here with an
                // empty string.
                e.printStackTrace()
                return ""
            }

            return ""
        }

        @JvmStatic
        fun handleVehicleSpecString(vehicleSpecsName: ArrayList<String>?, year: Int?, colorCode: String?, isReturnDefaultValue:Boolean = false): SpannableStringBuilder {
            // Adds "/" before each part except the first, so the separator never leads; bold
            // applies only to the text just appended.
            fun handle(builder: SpannableStringBuilder, s: String, isBold: Boolean = true) {
                if (builder.isNotEmpty()) {
                    builder.append("/")
                }
                val start = builder.length
                builder.append(s)
                if (isBold) {
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            val builder = SpannableStringBuilder()
            builder.append(vehicleSpecsName?.filter { !it.isNullOrEmpty() }?.joinToString("/") ?: "")
            // The year is added unbolded, and the colour code bolded, only when present; specs
            // ["Sedan", "2.0T"] with colour "W1" and no year give "Sedan/2.0T/W1" with only "W1"
            // bold.
            if (!year.isNullOrZero()) {
                handle(builder, year.toString(), false)
            }
            if (!colorCode.isNullOrEmpty()) {
                handle(builder, colorCode!!)
            }
            // The empty_vehicle_info placeholder is used only on request and only when nothing
            // else was added.
            if (isReturnDefaultValue && builder.isEmpty()) {
                builder.append(ResUtils.getString(R.string.empty_vehicle_info))
            }
            return builder
        }

        @JvmStatic
        fun handleVehicleSpecString(vehicleSpecsString: String?, year: Int?, colorCode: String?, isReturnDefaultValue:Boolean = false): SpannableStringBuilder {
            val list = arrayListOf<String>()
            // Caret-separated specs are split, and empty pieces are dropped before the list
            // overload joins them.
            vehicleSpecsString?.split("^")?.filter { !it.isNullOrEmpty() }?.forEach { list.add(it) }
            return handleVehicleSpecString(list, year, colorCode, isReturnDefaultValue)
        }

        @JvmStatic
        fun handleVehicleSpecString(vehicleSpecName: VehicleSpecNames?, year:Int?, colorCode: String?, isReturnDefaultValue:Boolean = false): SpannableStringBuilder {
            val list = arrayListOf<String>()
            // Each entry is copied into an ArrayList to reuse the list overload.
            vehicleSpecName?.forEach {
                list.add(it)
            }
            return handleVehicleSpecString(list, year, colorCode, isReturnDefaultValue)
        }

        @JvmStatic
        fun handleColorCodeAndName(colorName: String?, colorCode: String?): String {
            // Name comes before code, and missing parts are skipped, so ("White", null) gives
            // "White".
            return listOf(colorName, colorCode).filter { !it.isNullOrEmpty() }.joinToString("/")
        }

        @JvmStatic
        fun handleSprayStatusTextString(status: String?): String {
            // COMMITTED, SETTLED and REJECTED share one label; null or unknown codes give "".
            return when {
                status == WorkOrderServiceStatus.NOT_SPRAY.code -> "未调色"
                status == WorkOrderServiceStatus.SPRAYED.code -> "进行中"
                status == WorkOrderServiceStatus.COMMITTED.code ||
                        status == WorkOrderServiceStatus.SETTLED.code ||
                        status == WorkOrderServiceStatus.REJECTED.code -> "已完成"
                else -> ""
            }
        }
    }

}
