/*
 * Shows short toasts near the top of the screen, 90 dp down, and drops a repeat of the same text
 * shown within 1.5 seconds of its last appearance.
 */
package com.selvelix.erp.utils

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.utils.ScreenUtils

class ToastUtils {
    companion object {

        /**
         * Window in milliseconds during which an identical message is not shown again.
         */
        private const val TIME = 1500
        // 用于记录上次显示内容
        private var lastText = ""
        // 用于记录上次显示时间
        private var lastShowTime: Long = 0

        @JvmStatic
        fun showToast(message: String? = "") {
            // TextUtils.isEmpty treats null as empty, so null and empty messages are dropped and
            // message is non-null below.
            if (!TextUtils.isEmpty(message)) {
                if (message == lastText) {
                    // A repeat 1200 ms after the last show is skipped; one after 1600 ms is shown
                    // and restarts the window.
                    if (System.currentTimeMillis() - lastShowTime > TIME) {
                        val toast = Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP, 0, ScreenUtils.dp2px(90F).toInt())
                        toast.show()
                        lastShowTime = System.currentTimeMillis()
                    }
                } else {
                    // New text is always shown and becomes the text that later repeats are checked
                    // against.
                    val toast = Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.TOP, 0, ScreenUtils.dp2px(90F).toInt())
                    toast.show()
                    lastText = message!!
                    lastShowTime = System.currentTimeMillis()
                }
            }
        }

    }
}
