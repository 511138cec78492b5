/*
 * Loads the table data for GrossProfitFragment. Both methods turn the period label into a date
 * range and send it as dateStart/dateEnd. These keys differ from the startDate/endDate used by
 * BusinessStatisticsPresenter. The whole result list, possibly null, goes straight to the
 * fragment. Neither method shows a loading indicator.
 */
package com.selvelix.erp.modules.common.statistics

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.AppStatementPerformanceDto
import com.selvelix.erp.bean.dto.AppStatementProfitDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.Tools
import com.selvelix.lib_base.http.NetworkManager

/**
 * The view type is the concrete fragment, so the callbacks call its public methods directly.
 */
class GrossProfitPresenter : BasePresenter<GrossProfitFragment>() {
    fun profits(selectedTimeString: String?) {
        val timeQuantum = Tools.getBusinessStatisticsTime(selectedTimeString)
        val params = hashMapOf(
            "dateStart" to timeQuantum.first,
            "dateEnd" to timeQuantum.second
        )
        NetworkManager.create(ApiService::class.java)
            .appStatementProfit(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AppStatementProfitDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<AppStatementProfitDto>?) {
                    super.onSuccess(data)
                    // A null list is passed on as is; the fragment then shows an empty table.
                    mIView?.appProfitsSuccess(data)
                }

                // Failures only reach the base observer. The fragment gets no callback, so its
                // table is never filled.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }
            })
    }

    fun performances(selectedTimeString: String?) {
        val timeQuantum = Tools.getBusinessStatisticsTime(selectedTimeString)
        val params = hashMapOf(
            "dateStart" to timeQuantum.first,
            "dateEnd" to timeQuantum.second
        )
        NetworkManager.create(ApiService::class.java)
            .appStatementPerformance(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AppStatementPerformanceDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<AppStatementPerformanceDto>?) {
                    super.onSuccess(data)
                    mIView?.appPerformanceSuccess(data)
                }

                // As with profits, a failed performance request leaves the fragment's table unset.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }
            })
    }
}
