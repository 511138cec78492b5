/*
 * Loads the list of flow work orders through SprayFlowRepository and publishes a successful result
 * on dataSource, hiding the progress indicator whether the query succeeds or fails.
 */
package com.selvelix.erp.modules.sprayflow.surfacelist

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.data.sprayflow.SprayFlowRepository

class  SprayShopSurfaceViewModel(private val sprayFlowRepository: SprayFlowRepository = SprayFlowRepository()): BaseViewModel<ErpRepository>() {

    val dataSource = SingleLiveEvent<ArrayList<FlowWorkOrderDto>>()

    init {
        // Runs in init, so the repository receives this view model's Rx manager before
        // querySurfaces can call it.
        sprayFlowRepository.inject(getRxManager())
    }


    /**
     * 获取面漆列表
     */
    fun querySurfaces() {
        sprayFlowRepository.queryPlates(
            onSuccess = {
                dataSource.value = it
                hideProgressLoading()
            },
            onFailure = { _, _ ->
                hideProgressLoading()
            }
        )
    }

}
