/*
 * Fetches the summary statistics behind the activity's income and cost tabs. getProfits turns the
 * period label into a start/end pair and sends it as startDate/endDate. It shows a loading
 * indicator before the request and hides it on success or failure. Only the first element of the
 * returned list reaches the view.
 */
package com.selvelix.erp.modules.common.statistics

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ProfitsStatisticsDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.Tools
import com.selvelix.lib_base.http.NetworkManager

class BusinessStatisticsPresenter : BasePresenter<IBusinessStatisticsView>() {
    fun getProfits(selectedTimeString: String?) {
        val timeQuantum = Tools.getBusinessStatisticsTime(selectedTimeString)
        val params = HashMap<String, String>().apply {
            put("startDate", timeQuantum.first)
            put("endDate", timeQuantum.second)
        }
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .statementProfits(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<ProfitsStatisticsDto>(null){
                override fun onSuccess(data: ArrayList<ProfitsStatisticsDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // A null or empty result list is routed to onFailure with empty code and
                    // message, so the view gets no data and no pages are added.
                    data?.getOrNull(0)?.let {
                        mIView?.queryStatementProfits(it)
                    }?: kotlin.run {
                        // Reaches the overridden onFailure below, which hides the loading
                        // indicator a second time after the call above.
                        onFailure("","")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
