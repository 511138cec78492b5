package com.selvelix.erp.base

import com.selvelix.erp.utils.helper.PushHelper
import com.selvelix.erp.utils.helper.UMHelper
import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.manager.BaseUserManager
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.runBlocking
import org.litepal.LitePal

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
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
    companion object{
        private const val TAG = "MyApplication"
    }
}
