/*
 * Handles callbacks from the Alibaba Cloud push SDK. Opening a notification routes the user to an
 * in-app page. Receiving a notification may post a NoticeEvent(true) on the default EventBus, and
 * the other callbacks only log. Routing goes through handlePushMessages, which hands the extras
 * and the target page to OutsideJumpUtils.handleIntent and then calls
 * OutsideJumpUtils.handleOutsideModel with the context.
 */
package com.selvelix.erp.receiver

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.selvelix.erp.bean.eventbus.NoticeEvent
import com.selvelix.erp.utils.OutsideJumpUtils
import com.selvelix.lib_base.enums.NotificationCategory
import com.selvelix.lib_base.enums.NotificationTargetPage
import org.greenrobot.eventbus.EventBus

class AlicloudMessageReceiver : MessageReceiver() {

    companion object {
        private const val REC_TAG = "AlicloudMessageReceiver"
    }

    /**
     * 点击通知后的回调
     * 参数二是 title：消息的标题。 参数三是 content：消息的内容。 参数四是 扩展字段
     */
    override fun onNotificationOpened(context: Context?, title: String?, content: String?, extand: String?) {
        Log.i(REC_TAG, "onNotificationOpened ：  : $title : $content : $extand")
        // An exact title match on 施工提醒 drops the extension string and forces the FLOW_MY_TODO
        // target; any other title passes the extension string with no target.
        if ("施工提醒" == title) {
            handlePushMessages(context,null, NotificationTargetPage.FLOW_MY_TODO.code)
        } else {
            handlePushMessages(context,extand?.toString())
        }
    }

    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String?,
        content: String?,
        extraMap: String?
    ) {
        Log.i(
            REC_TAG,
            "onNotificationClickedWithNoAction ：  : $title : $content : $extraMap"
        )
    }

    /**
     * 收到通知的回调，BAPP 与 OP 分类以外的通知会发送刷新事件
     */
    override fun onNotification(context: Context?, title: String?, content: String?, extraMap: MutableMap<String, String>?) {
        if (null != extraMap) {
            for ((key, value) in extraMap) {
                Log.i(REC_TAG, "@Get diy param : Key=$key , Value=$value")
            }
        } else {
            Log.i(REC_TAG, "@收到通知 && 自定义消息为空")
        }
        Log.i(REC_TAG, "收到一条推送通知 ： $title, summary:$content")

        // A null map or a missing "category" key gives null here, which matches neither code, so
        // such notifications also post the refresh event; only the BAPP and OP categories skip it.
        val deal = extraMap?.get("category")
        if (NotificationCategory.BAPP.code != deal && NotificationCategory.OP.code != deal) {
            EventBus.getDefault().post(NoticeEvent(true))
        }
    }

    /**
     * 收到推送消息的回调
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage?.title + ", content:" + cPushMessage?.content)
    }

    /**
     * 通知被删除的回调
     */
    override fun onNotificationRemoved(context: Context?, msgId: String?) {
        Log.i(REC_TAG, "onNotificationRemoved ： $msgId")
    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        content: String?,
        extraMap: MutableMap<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        Log.i(
            REC_TAG,
            "onNotificationReceivedInApp ：  : $title : $content  $extraMap : $openType : $openActivity : $openUrl"
        )
    }

    private fun handlePushMessages(pContext: Context?, extra: String?, targetPage: String? = null) {
        // Without a context nothing is routed, so such an open ends after its log line.
        if (pContext == null) return
        // handleIntent gets the extras and target before handleOutsideModel is called with the
        // context and false.
        OutsideJumpUtils.handleIntent(extra, targetPage)
        OutsideJumpUtils.handleOutsideModel(pContext, false)
    }
}
