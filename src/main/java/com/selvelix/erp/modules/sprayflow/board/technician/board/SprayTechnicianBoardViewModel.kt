/*
 * Backs the technician board: it loads the technician's statistics through SprayFlowRepository and
 * shows a loading indicator while the request runs. It publishes the result to statisticLiveData
 * and opens the surface list screen when the view is clicked.
 */
package com.selvelix.erp.modules.sprayflow.board.technician.board

import android.view.View
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.sprayflow.MyStatisticsDto
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.data.sprayflow.SprayFlowRepository
import com.selvelix.erp.modules.sprayflow.surfacelist.SprayShopSurfaceListActivity

class SprayTechnicianBoardViewModel(private val sprayFlowRepository: SprayFlowRepository = SprayFlowRepository()) : BaseViewModel<ErpRepository>() {

    val statisticLiveData = SingleLiveEvent<MyStatisticsDto>()

    init {
        // Gives the repository this view model's rxManager before any request is made.
        sprayFlowRepository.inject(rxManager)
    }

    fun onClickSurfaceView(view: View){
        startActivity(SprayShopSurfaceListActivity::class.java)
    }

    fun getMyStatistics() {
        showProgressLoading()
        // Loading is hidden on both success and failure, and a failure leaves statisticLiveData
        // unchanged.
        sprayFlowRepository.getMyStatistics({
            statisticLiveData.value = it
            hideProgressLoading()
        },{_,_->
            hideProgressLoading()
        })
    }
}
