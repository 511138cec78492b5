/*
 * Builds one shared Retrofit instance the first time the object is used, and creates service
 * proxies from it. The OkHttp builder combines a persistent cookie jar, a custom SSL socket
 * factory, the terminal header interceptor and a BASIC-level logger, with fixed timeouts and retry
 * on connection failure. Retrofit parses bodies with Gson. It tries its two call adapter factories
 * in the order they were added, so the RxJava2 one is checked first.
 */
package com.selvelix.erp.http

import com.selvelix.erp.base.BaseAplication
import com.selvelix.erp.http.cookie.PersistentCookieJar
import com.selvelix.erp.http.cookie.cache.SetCookieCache
import com.selvelix.erp.http.cookie.persistence.SharedPrefsCookiePersistor
import com.selvelix.erp.http.logger.Level
import com.selvelix.erp.http.logger.LoggingInterceptor
import com.quasanix.common.http.RxMainThreadCallAdapterFactory
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 *  网络请求相关的管理类
 */

object NetworkManager {
    const val BASE_URL = "https://api.erp.example/"
    /**
     * All three timeouts are in seconds, as passed with TimeUnit.SECONDS below.
     */
    const val TIMEOUT_CONNECTION = 10L
    const val TIMEOUT_READ = 20L
    const val TIMEOUT_WRITE = 20L

    /**
     * Retrofit holds a client built from this builder during init, so later changes to the builder
     * do not affect it.
     */
    val httpClient: OkHttpClient.Builder
    private lateinit var mBuilder: Retrofit.Builder
    private lateinit var retrofit: Retrofit
    private val sslParams :HttpsUtils.SSLParams by lazy {
        HttpsUtils.getSslSocketFactory()
    }
    /**
     * Init uses this first, so BaseAplication.instance must already be set when NetworkManager is
     * first touched.
     */
    val cookieJar:PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseAplication.instance))
    }

    init {
        httpClient = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(LoggingInterceptor.Builder()
                        .setLevel(Level.BASIC)
                        .tag("Erp-network")
                        .build())
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                .hostnameVerifier(object : HostnameVerifier {
                    // Hands the check to the platform's default verifier, so hostnames are matched
                    // as HttpsURLConnection would match them.
                    override fun verify(hostname: String?, session: SSLSession?): Boolean {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    }
                })
                .retryOnConnectionFailure(true)
        mBuilder = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addCallAdapterFactory(RxMainThreadCallAdapterFactory())

        retrofit = mBuilder.build()

    }


    /**
     * Each call returns a new proxy, and every proxy shares the same client and cookies.
     */
    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
