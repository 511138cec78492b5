/*
 * Adds a SELVELIX_TERMINAL header to every request that passes through OkHttp. The header
 * describes the device model, manufacturer, OS version and app version, and the rebuilt request
 * then continues down the chain.
 */
package com.selvelix.erp.http

import com.selvelix.erp.base.BaseAplication
import com.selvelix.erp.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        // These device and app details are looked up again on every request, not cached.
        val versionName = AppUtils.getAppVersionName(BaseAplication.instance)
        val systemModel = AppUtils.getSystemModel()
        val systemVersion = AppUtils.getSystemVersion()
        val manufacturer = AppUtils.getMANUFACTURER()

        val original = chain.request();
        val builder = original.newBuilder();
        // addHeader appends, so a request that already has SELVELIX_TERMINAL gets a second value.
        builder.addHeader("SELVELIX_TERMINAL",
                "ANDROID[MODEL=" + systemModel + ",MANUFACTURER="
                        + manufacturer + ",OSVERSION=" + systemVersion
                        + ",APPVERSION=" + versionName + "]");
        // Only the copy built here goes on, so the header reaches the server and the later
        // interceptors.
        return chain.proceed(builder.build())
    }

}
