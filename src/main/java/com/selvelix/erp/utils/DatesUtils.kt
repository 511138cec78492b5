/*
 * Date helpers that format Calendar and Date values as text, parse timestamp strings back into
 * Calendar objects, and turn an update timestamp into countdown data. Parsing falls back to the
 * current time on null, empty or unparseable input. So calculateTimeInMillsDifference gives about
 * zero for bad input, and each countdown method must check the raw string itself. The two
 * countdown methods return a Triple of (finished, elapsed minutes, remaining ms), which
 * getRemainTimeString and getLabCurrentPeriodRemainTime then use.
 */
package com.selvelix.erp.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatesUtils {
    companion object {

        const val YYYY_MM_DD = "yyyy-MM-dd"
        const val YYYY_MM = "yyyy-MM"
        const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
        const val IOS_DATA_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        @JvmStatic
        fun getIso8601DateFormat(data: Calendar?): String {
            // A null argument means "now".
            val calendar = data ?: Calendar.getInstance()
            return if (Build.VERSION.SDK_INT >= 26) {
                // Calendar.MONTH is zero-based, so it gets 1 added; milliseconds are dropped. With
                // zero nanos, ISO_DATE_TIME prints seconds but no fraction, so both branches give
                // the yyyy-MM-dd'T'HH:mm:ss shape.
                val localDateTime = LocalDateTime.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
                DateTimeFormatter.ISO_DATE_TIME.format(localDateTime)
            } else {
                val simpleDateFormat = SimpleDateFormat(IOS_DATA_FORMAT)
                simpleDateFormat.format(calendar.time)
            }
        }

        @JvmStatic
        fun formatDate(data: Date?, format: String): String {
            val simpleDateFormat = SimpleDateFormat(format)
            return simpleDateFormat.format(data ?: Date())
        }

        @JvmStatic
        fun parseISOToCalander(time: String?): Calendar {
            if (time.isNullOrEmpty()) {
                return Calendar.getInstance()
            }
            val simpleDateFormat = SimpleDateFormat(IOS_DATA_FORMAT)
            return try {
                val parseObj = simpleDateFormat.parse(time)
                val calendar = Calendar.getInstance()
                calendar.time = parseObj
                calendar
            } catch (e: Exception) {
                Calendar.getInstance()
            }
        }

        @JvmStatic
        fun parseTime(time: String?, format: String = IOS_DATA_FORMAT): Calendar {
            if (time.isNullOrEmpty()) {
                return Calendar.getInstance(Locale.CHINESE)
            }
            val simpleDateFormat = SimpleDateFormat(format)
            return try {
                val parseObj = simpleDateFormat.parse(time)
                val calendar = Calendar.getInstance(Locale.CHINESE)
                calendar.time = parseObj
                calendar
            } catch (e: Exception) {
                Calendar.getInstance(Locale.CHINESE)
            }
        }

        @JvmStatic
        fun calculateTimeInMillsDifference(time: String?): Long {
            val timeCalen = parseTime(time).timeInMillis
            return Calendar.getInstance(Locale.CHINESE).timeInMillis - timeCalen
        }

        @JvmStatic
        fun getLaborCountdown(updateTime: String?): Triple<Boolean, Int, Long> {
            val differenceMills = calculateTimeInMillsDifference(updateTime)
            // 4 hours
            val countTimeOver = 14_400_000L <= differenceMills
            var remainMills: Long = 0
            if (!updateTime.isNullOrEmpty() && !countTimeOver) {
                remainMills = 14_400_000L - differenceMills
                var a = differenceMills / 60_000
                if (a > 120L) {
                    a -= 120L
                }
                return Triple(false, a.toInt(), remainMills)
            }

            return Triple(true, 0, 0L)
        }

        @JvmStatic
        fun getRemainMinus(remainMills: Long): Long {
            // Integer division rounds down, so the added 1 means any leftover counts as a whole
            // minute: 5,400,000 gives 91 and 0 gives 1.
            return remainMills / 60_000 + 1
        }

        @JvmStatic
        fun getRemainTimeString(remainMills: Long): String {
            val remainMinus = getRemainMinus(remainMills)
            val hour = remainMinus / 60
            val minus = remainMinus % 60
            val sb = StringBuilder("预计剩余")
            if (hour > 0) {
                sb.append("${hour}小时")
            }
            sb.append("${minus}分钟")
            return sb.toString()
        }

        @JvmStatic
        fun getCloudFormulaCountdown(updateTime: String?): Triple<Boolean, Int, Long> {
            val differenceMills = calculateTimeInMillsDifference(updateTime)
            // 20 minutes
            val countTimeOver = 1_200_000L <= differenceMills
            val remainMills = 1_200_000L - differenceMills
            return if (!updateTime.isNullOrEmpty() && !countTimeOver) {
                val a = differenceMills / 60_000
                Triple(false, a.toInt(), remainMills)
            } else {
                Triple(true, 0, 0L)
            }
        }

        @JvmStatic
        fun getLabCurrentPeriodRemainTime(totalRemainMills: Long): Long {
            return if (totalRemainMills > 7_200_000L) {
                totalRemainMills - 7_200_000L
            } else {
                totalRemainMills
            }
        }


    }
}
