/*
 * Builds the ErpRepository by creating an ApiService through NetworkManager, wrapping it in the
 * HTTP data source, and passing that together with the local data source to
 * ErpRepository.getInstance.
 */
package com.selvelix.erp.base

import com.selvelix.erp.ApiService
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.data.http.HttpDataSourceImpl
import com.selvelix.erp.data.local.LocalDataSourceImpl
import com.selvelix.lib_base.http.NetworkManager

class Injection {
    companion object{
        @JvmStatic
        fun providerDemoRepository(): ErpRepository {
            val apiService = NetworkManager.create<ApiService>(ApiService::class.java)
            return ErpRepository.getInstance(HttpDataSourceImpl.getInstance(apiService), LocalDataSourceImpl.getInstance())
        }
    }

}
