/*
 * Sets up push messaging at startup. initPushSdk initialises the push service factory with the
 * application, turns on the SDK's debug mode, creates the app's notification channels and then
 * calls initManufacturerChannel. registerPush is a separate later step that registers the device
 * with the cloud push service and only logs the result. It reads the shared BaseApplication
 * instance instead of taking a parameter. initPushSdk has to run first, since both methods get the
 * service from the same factory.
 */
package com.selvelix.erp.utils.helper

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.enums.NotificationChannelEnum

class PushHelper {

    companion object {

        @JvmStatic
        fun initPushSdk(application: Application) {
            // The factory has to be initialised before getCloudPushService is called here or in
            // registerPush.
            PushServiceFactory.init(application)
            PushServiceFactory.getCloudPushService().apply {
                setDebug(true)
            }
            createNotificationChannel(application)
            initManufacturerChannel(application)
        }


        @JvmStatic
        fun registerPush() {
            // If the application instance has not been set yet, registration is skipped without
            // any log or error.
            val application = BaseApplication.instance ?: return
            val mPushService: CloudPushService = PushServiceFactory.getCloudPushService()
            mPushService.apply {
                setLogLevel(2)
                register(application, object : CommonCallback {
                    // Only the outcome is logged under the MPS tag. The response is discarded and
                    // a failure is not retried.
                    override fun onSuccess(response: String) {
                        Log.d("MPS", "onSuccess: ")
                    }

                    override fun onFailed(errorCode: String, errorMessage: String) {
                        Log.d("MPS", "onFailed: $errorCode,$errorMessage")
                    }
                })
            }


        }


        /**
         * 初始化厂商通道。
         *
         * @param application
         */
        @JvmStatic
        fun initManufacturerChannel(application: Application) {
        }

        /**
         * 创建通知渠道。
         */
        @JvmStatic
        fun createNotificationChannel(context: Context) {
            // Android 8.0 以上需要
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channels: MutableList<NotificationChannel> = arrayListOf()

                // One channel is built for each enum constant, each with high importance and
                // badges on, so adding a constant adds a channel.
                for (notificationChannelState in NotificationChannelEnum.values()) {
                    val channelId = notificationChannelState.channelId
                    val channelName: CharSequence? = notificationChannelState.channelTitle
                    val channelDescription = notificationChannelState.channelDescription
                    val importance = NotificationManager.IMPORTANCE_HIGH

                    channels.add(
                        NotificationChannel(channelId, channelName, importance).apply {
                            description = channelDescription
                            setShowBadge(true)
                        }
                    )
                }

                // 最后在notificationmanager中创建该通知渠道
                manager.createNotificationChannels(channels)
            }
        }
    }
}
