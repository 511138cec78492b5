/*
 * Popup activity that the push SDK opens for system notifications. It routes an opened
 * notification to an in-app page in the same way as the message receiver. It finishes itself after
 * routing, when the notification has no push data, and when parsing fails.
 */
package com.selvelix.erp.receiver

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.selvelix.erp.utils.OutsideJumpUtils
import com.selvelix.lib_base.enums.NotificationTargetPage

class ThirdPopupPushActivity : AndroidPopupActivity() {

    companion object {
        private const val TAG = "ThirdPopupPushActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSysNoticeOpened( title: String?,  summary: String?,  extraMap: MutableMap<String, String>?) {
        Log.d(TAG, "onSysNoticeOpened: $extraMap")
        // Title 施工提醒 forces the FLOW_MY_TODO target with no extras; other titles pass the map's
        // toString text and no target.
        if ("施工提醒" == title) {
            handlePushMessages(null, NotificationTargetPage.FLOW_MY_TODO.code)
        } else {
            handlePushMessages(extraMap?.toString())
        }
    }

    //处理通知不含有推送数据的情况
    override fun onNotPushData( intent: Intent?) {
        super.onNotPushData(intent)
        finish()
    }

    //处理推送数据解析失败的情况
    override fun onParseFailed( intent: Intent?) {
        super.onParseFailed(intent)
        finish()
    }


    private fun handlePushMessages( extra: String?, targetPage: String? = null) {
        OutsideJumpUtils.handleIntent(extra, targetPage)
        // The activity itself is the context, so finish comes only after both calls have used it.
        OutsideJumpUtils.handleOutsideModel(this, false)
        finish()
    }
}
