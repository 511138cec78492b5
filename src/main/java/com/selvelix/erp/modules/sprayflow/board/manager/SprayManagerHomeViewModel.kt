/*
 * Loads spray-shop statistics for the manager page and opens the service list screen for a given
 * type. At construction the repository is handed the base class's rxManager, so its requests are
 * managed there. getStatistics shows a loading indicator and publishes a successful result to
 * statisticLiveData. It hides the indicator on both success and failure, so a failed request
 * leaves the previous value unchanged.
 */
package com.selvelix.erp.modules.sprayflow.board.manager

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.sprayflow.StatisticDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListActivity

class SprayManagerHomeViewModel(
    private val flowRepository: SprayFlowRepository = SprayFlowRepository()
) : BaseViewModel<ErpRepository>() {

    val statisticLiveData = MutableLiveData<StatisticDto>()

    init {
        flowRepository.inject(rxManager)
    }

    fun jumpToServiceListPage(type: String) {
        // The type string is forwarded unchanged under the "type" key for the service list screen
        // to read.
        startActivity(SprayShopServiceListActivity::class.java, Bundle().apply {
            putString("type", type)
        })
    }

    fun getStatistics() {
        showProgressLoading()
        flowRepository.getStatistics({data ->
            statisticLiveData.value = data
            hideProgressLoading()
        }, {_, _ ->
            hideProgressLoading()
        })
    }

}
