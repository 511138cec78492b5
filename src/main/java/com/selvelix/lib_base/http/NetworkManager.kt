/*
 * Builds one shared OkHttpClient and Retrofit when the object is first accessed, and creates API
 * service proxies from them. Requests pass through HeaderInterceptor and then DomainInterceptor,
 * and carry cookies from a persistent store. Responses are converted by the null-or-empty factory
 * before Gson, and calls are adapted by RxJava3.
 */
package com.selvelix.lib_base.http

import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.http.cookie.CookieJarImpl
import com.selvelix.lib_base.http.cookie.store.PersistentCookieStore
import com.selvelix.lib_base.utils.EConfigs
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit consults converter factories in the order they were added, so NullOrEmptyConvertFactory
 * gets the first chance at each type.
 */
object NetworkManager {

    /**
     * Values are in seconds. With retryOnConnectionFailure(false), a failed connection is reported
     * instead of being retried.
     */
    private const val TIMEOUT_CONNECTION: Long = 60 //超时时间
    private const val TIMEOUT_READ: Long = 60 //超时时间
    private const val TIMEOUT_WRITE: Long = 60 //超时时间

    /**
     * Although this is lazy, it is forced when httpClient is initialised, so
     * BaseApplication.instance must be ready before NetworkManager is first used.
     */
    val cookieJar: CookieJarImpl by lazy { // 懒加载
        CookieJarImpl(PersistentCookieStore(BaseApplication.instance))
    }

    /**
     * 所有OkHttpClient的配置，也可以自己定义多个OkHttpClient，即new出多个OkHttpClient
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(DomainInterceptor())
        .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS).readTimeout(TIMEOUT_READ, TimeUnit.SECONDS).writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS).retryOnConnectionFailure(false).build()


    /**
     * This is the same instance Retrofit uses, so direct calls share its cookies, interceptors and
     * connection pool.
     */
    @JvmStatic
    val client: OkHttpClient
        get() = httpClient

    /**
     * Retrofit 构建器
     */
    private var mBuilder: Retrofit.Builder = Retrofit.Builder().baseUrl(EConfigs.BASE_URL).client(httpClient).addConverterFactory(NullOrEmptyConvertFactory()) //在Convert中处理空返回结果问题
        .addConverterFactory(GsonConverterFactory.create()) // 使用 RxJava3 的 CallAdapter
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

    /**
     * 创建 Retrofit 实例
     */
    private var retrofit: Retrofit = mBuilder.build()


    /**
     * 创建一个 apiService
     */
    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)


}
