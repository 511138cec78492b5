/*
 * Answers date-limit questions: whether a due date falls within some number of days from today,
 * and how a stored update time compares with a fixed four-hour window.
 */
package com.selvelix.erp.utils

import java.text.SimpleDateFormat
import java.util.Calendar

class TimeUtils {
    companion object {
        /**
         * 判断今天加上 aheadOfDay 天后是否已到达 nextTime 当天
         * 日期解析失败时返回 false
         */
        @JvmStatic
        fun judgeTimeLimit(nextTime: String?, aheadOfDay: Int) : Boolean{
            try {
                val st = Calendar.getInstance()
                // Only the date part is read, and both calendars are cut to midnight below, so the
                // comparison is by whole days.
                val format = SimpleDateFormat("yyyy-MM-dd")
                val parse = format.parse(nextTime)
                st.time = parse
                st.set(Calendar.HOUR_OF_DAY, 0);
                st.set(Calendar.MINUTE, 0);
                st.set(Calendar.SECOND, 0);
                st.set(Calendar.MILLISECOND, 0);
                val et = Calendar.getInstance()
                et.set(Calendar.HOUR_OF_DAY, 0);
                et.set(Calendar.MINUTE, 0);
                et.set(Calendar.SECOND, 0);
                et.set(Calendar.MILLISECOND, 0);
                et.add(Calendar.DATE, aheadOfDay);
                // True when today plus aheadOfDay is on or after the due day; for a due day three
                // days away, aheadOfDay 3 gives true and 2 gives false.
                return et.compareTo(st) >= 0
            }catch (ex : Exception) {
                // A null or unparseable nextTime throws inside the try and so yields false.
                return false
            }
        }

        /**
         * 判断发送人工请求是否已经超时 ： 4小时
         * return true : 超时
         *        false : 没超时
         */
        @JvmStatic
        fun judgeTimeOutSendLaborRequest(updateTime: String?) : Boolean {
            // Four hours is 14,400,000 ms; only a difference strictly greater than that counts as
            // timed out.
            return 4 * 60 * 60 * 1000L < DatesUtils.calculateTimeInMillsDifference(updateTime)
        }

        /**
         * 计算剩余时间：人工请求是否超时： 4小时
         * param updateTime 上一次的时间
         * return 剩余时间 单位：ms
         */
        @JvmStatic
        fun calculateLabRemainingTime(updateTime: String?) : Long {
            // Goes negative once the window has passed; a difference of three hours leaves
            // 3,600,000 ms.
            return 4 * 60 * 60 * 1000L - DatesUtils.calculateTimeInMillsDifference(updateTime)
        }
    }
}
