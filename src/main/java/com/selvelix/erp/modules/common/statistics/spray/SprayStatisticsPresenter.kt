/*
 * Loads the spray production summary for the statistics period and passes it to the activity. A
 * loading indicator is shown before the request and hidden on both success and failure. Only the
 * first element of the returned list is used.
 */
package com.selvelix.erp.modules.common.statistics.spray

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.PaintingProductionSummaryDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.Tools
import com.selvelix.lib_base.http.NetworkManager

class SprayStatisticsPresenter : BasePresenter<SprayStatisticsActivity>() {
    fun getSparyBusinessStatistics() {
        mIView?.showProgressLoading()
        val params = HashMap<String, String>()
        // The pair's first value is sent as the start date and its second as the end date.
        val timeStamp = Tools.getSprayStatisticsTime()
        params["startDate"] = timeStamp.first
        params["endDate"] = timeStamp.second
        NetworkManager.create(ApiService::class.java)
            .enosprayProductionSummary(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<PaintingProductionSummaryDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<PaintingProductionSummaryDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // A null or empty list is treated as a failure with an empty code and message.
                    // In that case hideProgressLoading runs a second time inside onFailure.
                    data?.getOrNull(0)?.run {
                        mIView?.getSprayStatisticsSuccess(this)
                    } ?: onFailure("", "")
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
