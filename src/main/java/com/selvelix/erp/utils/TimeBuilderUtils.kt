/*
 * Builds preconfigured time picker builders for the pickerview library. All three share the same
 * labels, submit text, rounded background and tap-outside dismissal, and differ only in which of
 * the six date-time columns are shown. A null context gives null, so callers must check the result
 * before adding options and building the picker.
 */
package com.selvelix.erp.utils

import android.content.Context
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.selvelix.erp.R

class TimeBuilderUtils {

    /**
     * Static entry points exposed to Java through JvmStatic, so no instance of the outer class is
     * needed.
     */
    companion object {

        /**
         * 通过context创建
         * 时间选择器Builder类
         * 全时间(年月日时分秒)
         */
        @JvmStatic
        fun createAllTimePickerBuilder(
            context: Context?,
            li: OnTimeSelectListener
        ) : TimePickerBuilder? {
            if (context != null) {
                // The flags follow year, month, day, hour, minute, second, the same order as the
                // labels; here all six columns are shown.
                return TimePickerBuilder(context, li).setType(booleanArrayOf(true, true, true, true, true, true))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setSubmitText("完成")
                    .setContentBackgroundResId(R.drawable.app_bg_top_half_radius_12)
                    .setOutSideCancelable(true)
            }
            // A null context yields no builder rather than an exception.
            return null
        }

        /**
         * 通过context创建
         * 时间选择器Builder
         * 精确到日(年月日)
         */
        @JvmStatic
        fun createThreeLevelTimePickerBuilder(
            context: Context?,
            li: OnTimeSelectListener
        ) : TimePickerBuilder? {
            if (context != null) {
                // Only year, month and day are on; the time labels are still passed but belong to
                // hidden columns.
                return TimePickerBuilder(context, li).setType(booleanArrayOf(true, true, true, false, false, false))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setSubmitText("完成")
                    .setContentBackgroundResId(R.drawable.app_bg_top_half_radius_12)
                    .setOutSideCancelable(true)
            }
            return null
        }

        /**
         * 通过context创建
         * 时间选择器Builder
         * 精确到分(年月日时分)
         */
        @JvmStatic
        fun createToMinusTimePickerBuilder(
            context: Context?,
            li: OnTimeSelectListener
        ) : TimePickerBuilder? {
            if (context != null) {
                // Every column but seconds is shown, so selection stops at the minute.
                return TimePickerBuilder(context, li).setType(booleanArrayOf(true, true, true, true, true, false))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setSubmitText("完成")
                    .setContentBackgroundResId(R.drawable.app_bg_top_half_radius_12)
                    .setOutSideCancelable(true)
            }
            return null
        }


    }

}
