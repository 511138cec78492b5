/*
 * Wraps account binding and unbinding on the cloud push service as static calls that Java code can
 * use.
 */
package com.selvelix.erp.receiver

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory

class PushUtils {
    companion object {
        @JvmStatic
        fun bindAccount(account: String?, callback: CommonCallback) {
            val pushService = PushServiceFactory.getCloudPushService()
            // The anonymous callback forwards success and failure to the caller's callback
            // unchanged, and a null account is passed on as is. Unbinding hands the caller's
            // callback straight to the service.
            pushService.bindAccount(account, object : CommonCallback {
                override fun onSuccess(response: String?) {
                    callback.onSuccess(response)
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    callback.onFailed(errorCode, errorMessage)
                }
            })
        }


        @JvmStatic
        fun unbindAccount(callback : CommonCallback){
            val pushService = PushServiceFactory.getCloudPushService()
            pushService.unbindAccount(callback)
        }

    }
}
