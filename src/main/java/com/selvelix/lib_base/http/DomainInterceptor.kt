/*
 * An OkHttp interceptor looks up the first non-empty encoded path segment in a fixed map. When the
 * mapped base URL parses, it rewrites only the scheme, host and port of the request before
 * proceeding. Requests with no match, or whose mapped URL does not parse, proceed unchanged.
 */
package com.selvelix.lib_base.http

import com.selvelix.lib_base.utils.EConfigs
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 拦截器，对涉及企业中心、流程设计器的相关请求，做URL拼接转换
 * 按请求路径的第一个非空片段匹配服务，替换为对应的scheme、host和端口
 */
class DomainInterceptor : Interceptor {

    private val selvelixServices:HashMap<String, String> = hashMapOf(
        "enocbootflow" to EConfigs.BASE_URL_MICS,
        "enoucenter" to EConfigs.BASE_URL_MICS
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val pathSegments = request.url.encodedPathSegments.filter { it: String -> it.isNotEmpty() }
        val serviceName = pathSegments.firstOrNull()
        // An empty path gives a null key, which matches no entry, so the request passes through.
        val baseURL = selvelixServices[serviceName]
        val newUrl = baseURL?.toHttpUrlOrNull()
        if (newUrl != null) {
            // The path and query of the base URL are ignored. For example, /enoucenter/user?id=1
            // keeps that path and query, and only its origin changes.
            val baseUrl = request.url.newBuilder()
                .scheme(newUrl.scheme)
                .host(newUrl.host)
                .port(newUrl.port)
                .build()
            return chain.proceed(request.newBuilder().url(baseUrl).build())
        }
        return chain.proceed(request)
    }
}
