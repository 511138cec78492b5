/*
 * Single shared repository that forwards every IHttpDataSource and ILocalDataSource call to the
 * supplied sources through Kotlin delegation. getInstance builds it lazily with double-checked
 * locking on a volatile field; later calls ignore their arguments and return the first instance
 * until destoryInstance clears it.
 */
package com.selvelix.erp.data

import com.selvelix.erp.base.BaseModel
import com.selvelix.erp.data.http.IHttpDataSource
import com.selvelix.erp.data.local.ILocalDataSource

class ErpRepository(
    private val httpDataSource: IHttpDataSource,
    private val localDataSource: ILocalDataSource
) : BaseModel(), IHttpDataSource by httpDataSource,
    ILocalDataSource by localDataSource {

    companion object {

        @Volatile private var INSTANCE: ErpRepository? = null

        @JvmStatic fun getInstance(
            httpDataSource: IHttpDataSource,
            localDataSource: ILocalDataSource
        ): ErpRepository =
            INSTANCE ?: synchronized(ErpRepository::class.java) {
                INSTANCE ?: ErpRepository(httpDataSource, localDataSource)
                    .also { INSTANCE = it }
            }

        @JvmStatic
        fun destoryInstance() {
            INSTANCE = null
        }
    }

}
