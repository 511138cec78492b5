/*
 * Wraps the UMConfigure statistics SDK in two static steps. preInit registers the app key and the
 * channel from AppUtils. init later starts the SDK for a phone device with an empty push secret,
 * reusing the same key and channel.
 */
package com.selvelix.erp.utils.helper

import android.content.Context

import com.selvelix.lib_base.utils.AppUtils
import com.umeng.commonsdk.UMConfigure

class UMHelper {

    companion object {

        /**
         * 应用统计
         */
        @JvmStatic
        fun preInit(context: Context) {
            UMConfigure.preInit(
                context,
                "YOUR_UMENG_APP_KEY",
                AppUtils.getUMChannel()
            )
        }

        @JvmStatic
        fun init(context: Context) {
            UMConfigure.init(
                context,
                "YOUR_UMENG_APP_KEY",
                AppUtils.getUMChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
        }

    }
}
