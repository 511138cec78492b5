/*
 * Three lateness levels, each bundling a code, a warning message, a background color resource and
 * a clock icon resource.
 */
package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.R

enum class FlowWorkOrderLateType(
    val code:String,
    val message:String,
    val backgroundColorRes:Int,
    val iconRes:Int
) {

    /**
     * Only this level uses the red resources; the other two share one color and one icon.
     */
    MORE_LATE("MORE_LATE","车辆已超出开始施工时间，请快速处理！",R.color.color_e34d59, R.drawable.icon_clock_red),

    LATE("LATE","车辆即将到达开始施工时间，请快速处理！",R.color.color_ed7b2f, R.drawable.icon_clock_yellow),

    WAIT_LATE("WAIT_LATE","车辆等待施工已久，请快速处理！",R.color.color_ed7b2f, R.drawable.icon_clock_yellow)
}
