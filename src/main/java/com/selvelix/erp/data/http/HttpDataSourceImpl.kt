/*
 * Keeps one shared HttpDataSourceImpl wrapping an ApiService, built lazily under double-checked
 * locking and discardable on demand.
 */
package com.selvelix.erp.data.http

import com.selvelix.erp.ApiService

/*
* 通过网络请求数据
* */
class HttpDataSourceImpl(private val apiService: ApiService) : IHttpDataSource {
    companion object {
        @Volatile
        private var instance: HttpDataSourceImpl? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): HttpDataSourceImpl {
            return instance ?: synchronized(HttpDataSourceImpl::class.java) {
                // Once an instance exists, later apiService arguments are ignored.
                instance ?: HttpDataSourceImpl(apiService).also { instance = it }
            }
        }

        @JvmStatic
        fun destoryInstance() {
            // The next getInstance call builds a fresh one.
            instance = null
        }
    }
}
