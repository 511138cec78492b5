/*
 * Application start-up that initialises LitePal, registers with WeChat, and pre-initialises Umeng
 * and the push SDK. Full Umeng initialisation and push registration follow only when the stored
 * "umAuth" flag is "1". The WeChat handle is kept in the companion's api field.
 */
package com.selvelix.erp.base

import com.selvelix.erp.utils.EConfigs
import com.selvelix.erp.utils.helper.PushHelper
import com.selvelix.erp.utils.helper.UMHelper
import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.manager.BaseUserManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.runBlocking
import org.litepal.LitePal

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        registerToWx()
        UMConfigure.setLogEnabled(true)
        UMHelper.preInit(this)
        PushHelper.initPushSdk(this)
        // 用户已授权时才正式初始化友盟并注册推送
        runBlocking{
            if("1" == BaseUserManager.get("umAuth")){
                UMHelper.init(this@MyApplication)
                PushHelper.registerPush()
            }
        }
    }
    /**
     * Registers the app with WeChat, so that WXEntryActivity can hand WeChat's log-in reply to [api].
     */
    private fun registerToWx() {
        api = WXAPIFactory.createWXAPI(this, EConfigs.WXAPP_ID, true)
        api?.registerApp(EConfigs.WXAPP_ID)
    }

    companion object{
        private const val TAG = "MyApplication"
        var api: IWXAPI? = null
    }
}
