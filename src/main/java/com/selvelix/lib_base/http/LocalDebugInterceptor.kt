/*
 * Sends any request whose encoded path contains /enospray, ignoring case, to a fixed LAN host on
 * port 18191 over plain http. The URL is rebuilt from the decoded path segments and query pairs,
 * and all other requests are unchanged.
 */
package com.selvelix.lib_base.http

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class LocalDebugInterceptor : Interceptor {

    private val host: String = "192.168.100.108"

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        val newBuilder = chain.request().newBuilder()
        if (url.encodedPath.contains("/enospray", ignoreCase = true)) {
            // Only the path and query are copied into the new URL. The headers and body stay on
            // the request builder.
            val httpUrlNew = HttpUrl.Builder().scheme("http").host(host).port(18191)
            // 复制path片段
            url.pathSegments.forEach {
                httpUrlNew.addPathSegment(it)
            }
            // 取地址栏参数值
            url.queryParameterNames.forEach { name ->
                url.queryParameterValues(name).forEach { value ->
                    httpUrlNew.addQueryParameter(name, value)
                }
            }
            newBuilder.url(httpUrlNew.build())
        }
        return chain.proceed(newBuilder.build())
    }
}
