/*
 * Adds two headers to every request: a terminal description built from the device model,
 * manufacturer, OS version and app version, and a fixed language tag. The device values are read
 * again on each request.
 */
package com.selvelix.lib_base.http

import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 设置请求header
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val versionName = AppUtils.getAppVersionName(BaseApplication.instance)
        val model = AppUtils.getSystemModel()
        val release = AppUtils.getSystemVersion()
        val manufacturer = AppUtils.getMANUFACTURER()
        // addHeader appends rather than replaces, so a request that already carries these names
        // will send both values.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("SELVELIX_TERMINAL", "ANDROID[MODEL=$model,MANUFACTURER=$manufacturer,OSVERSION=$release,APPVERSION=$versionName]")
                .addHeader("Selvelix_language", "zh-CN") //需要特别注意这里的格式为{{小写语言}}-{{大写国家或区域}}
                .build()
        )
    }
}
