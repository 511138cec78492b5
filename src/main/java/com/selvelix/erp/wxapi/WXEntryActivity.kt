/*
 * Receives WeChat SDK callbacks: each intent delivered to this activity is handed to the
 * application's shared API object, which calls back onResp or onReq on this handler. A successful
 * login authorization response becomes a WXAuthEvent on the default EventBus, so listeners
 * elsewhere get the auth code.
 */
package com.selvelix.erp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selvelix.erp.base.MyApplication
import com.selvelix.erp.bean.eventbus.WXAuthEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler   {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            MyApplication.api?.handleIntent(intent,this)
        }catch (e:Exception){

        }
    }
    /**
     * Only a successful response of type 1 with a SendAuth.Resp posts its code. Every other result
     * is dropped without an event. The activity closes for every response.
     */
    override fun onResp(resp: BaseResp?) {
        // finish only schedules closing, so the event below is still posted.
        finish()
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 成功
                // 1 是登录授权的返回类型
                if(resp?.type == 1){
                    val response = resp as? SendAuth.Resp
                    if (response == null){
                        return
                    }
                    val code = response.code
                    val event = WXAuthEvent(code)
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this delivery rather than the
        // one that first launched the activity.
        setIntent(intent)
        MyApplication.api?.handleIntent(intent,this)
    }

    override fun onReq(p0: BaseReq?) {

    }
}
