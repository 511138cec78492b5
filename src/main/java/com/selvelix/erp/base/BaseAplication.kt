/*
 * Starts the application: it stores itself in the companion instance, initializes LitePal,
 * registers the WeChat API and then runs Umeng pre-init before full init. It also gives CameraX
 * the default Camera2 configuration.
 */
package com.selvelix.erp.base

import android.app.Application
import android.content.Context

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

import org.litepal.LitePal

class BaseAplication : Application(), CameraXConfig.Provider {


    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        registerToWx()
        //预先初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "channel_01")
        //正式初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "channel_01", UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    private fun registerToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    /**
     * Both are assigned in onCreate and stay null until the application has started.
     */
    companion object {
        var api: IWXAPI? = null
        var instance: BaseAplication? = null
    }
}
