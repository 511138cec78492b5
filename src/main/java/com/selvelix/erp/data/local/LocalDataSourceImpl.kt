/*
 * Keeps one shared LocalDataSourceImpl, built lazily under double-checked locking and discardable
 * so a later call rebuilds it.
 */
package com.selvelix.erp.data.local

/**
 * 从本地返回结果
 */
class LocalDataSourceImpl : ILocalDataSource {
    companion object {
        @Volatile
        private var instance: LocalDataSourceImpl? = null

        @JvmStatic
        fun getInstance(): LocalDataSourceImpl {
            return instance ?: synchronized(LocalDataSourceImpl::class.java) {
                // The second null check stops two waiting threads from each creating one.
                instance ?: LocalDataSourceImpl().also { instance = it }
            }
        }

        @JvmStatic
        fun destoryInstance() {
            instance = null
        }
    }

}
