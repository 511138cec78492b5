/*
 * Wraps two ApiService calls, surfaces and maintenances, each building its request through
 * NetworkManager, applying RxHelper's schedulers and subscribing with a BaseObserver bound to the
 * injected mRxManager. Results reach the caller only through its lambdas: a non-empty list goes to
 * onSuccess, while a null or empty list and any reported failure both go to onFailure.
 */
package com.selvelix.erp.data

import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager

class ErpCommonRepository : BaseRepository() {

    fun surfaces(
        surfaceType: String,
        brand: String?,
        model: String?,
        businessChannel: String?,
        onSuccess: (ArrayList<SurfaceDto>) -> Unit,
        onFailure: (String?, String?) -> Unit
    ) {
        val api = NetworkManager
            .create(ApiService::class.java)
            .surfaces(surfaceType, brand, model, businessChannel)
            .compose(RxHelper.applySchedulers())
        // mRxManager is still null here unless inject ran before this call.
        api.subscribe(object : BaseObserver<SurfaceDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<SurfaceDto>?) {
                // BaseObserver's own handling runs before the caller's callback.
                super.onSuccess(data)
                if (!data.isNullOrEmpty()) {
                    onSuccess.invoke(data)
                } else {
                    // Empty results are reported with empty code and message, so onSuccess only
                    // ever sees a non-empty list.
                    onFailure.invoke("", "")
                }
            }

            override fun onFailure(code: String?, message: String?) {
                // Base handling first, then the failure is passed on unchanged.
                super.onFailure(code, message)
                onFailure.invoke(code, message)
            }
        })
    }

    fun maintenances(
        map: Map<String, String>,
        onSuccess: (ArrayList<MaintenanceDto>) -> Unit,
        onFailure: (String?, String?) -> Unit
    ) {
        val api = NetworkManager
            .create(ApiService::class.java)
            .maintenance(map)
            .compose(RxHelper.applySchedulers())
        api.subscribe(object : BaseObserver<MaintenanceDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<MaintenanceDto>?) {
                super.onSuccess(data)
                if (!data.isNullOrEmpty()) {
                    onSuccess.invoke(data)
                } else {
                    onFailure.invoke("", "")
                }
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                onFailure.invoke(code, message)
            }
        })
    }

}
