/*
 * Thin wrappers over the MobclickAgent event calls that do nothing when the context is null.
 */
package com.selvelix.erp.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

class MobclickAgentUtils {

    companion object {

        @JvmStatic fun onEvent(context: Context?, eventName: String){
            if(context == null) {
                return
            }
            MobclickAgent.onEvent(context, eventName)
        }

        @JvmStatic fun onEventObject(context: Context?, eventName: String, params: Map<String, Any>){
            if(context == null) {
                return
            }
            MobclickAgent.onEventObject(context, eventName, params)
        }
    }
}
