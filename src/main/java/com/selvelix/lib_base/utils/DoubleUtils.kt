package com.selvelix.lib_base.utils

import android.os.SystemClock

/**
 * Guards a click handler against a second tap that comes too soon after the first.
 */
object DoubleUtils {

    private const val TIME = 600L
    private var lastClickTime = 0L

    /** True when the previous click was less than 600 ms ago (the click is then to be ignored). */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val time = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && time - lastClickTime < TIME) {
            return true
        }
        lastClickTime = time
        return false
    }
}
