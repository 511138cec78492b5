/*
 * Requests one page of maintenance items for SearchProjectsActivity and reports success or failure
 * back to it. Before each request, any previous request that is still running is disposed, so only
 * the newest keyword's results reach the list.
 */
package com.selvelix.erp.modules.search.projects

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable

class SearchProjectsPresenter : BasePresenter<SearchProjectsActivity>() {
    private var lastDisposable: Disposable? = null

    fun getMaintenanceList(keyword: String = "", pageIndex: Int) {
        // Cancelling here stops a stale response from an earlier keyword or page from arriving
        // after a newer one.
        if (null != lastDisposable && lastDisposable?.isDisposed == false) {
            lastDisposable?.dispose()
        }
        val param = LinkedHashMap<String, String>()
        param["quickSearch"] = keyword
        param["pageIndex"] = pageIndex.toString()
        // Every request asks for 20 items and always sends ignoreSpraySurface as "1".
        param["pageSize"] = "20"
        param["ignoreSpraySurface"] = "1"
        NetworkManager.create(ApiService::class.java)
            .maintenance(param)
            .compose(RxHelper.applySchedulers())
            .subscribeWith(object : BaseObserver<MaintenanceDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so that the next call can cancel this request.
                    lastDisposable = d
                }

                override fun onSuccess(response: BaseReponse<MaintenanceDto>?) {
                    super.onSuccess(response)
                    // The null-safe call skips the update when no view is attached. Both data and
                    // meta may be null, and the activity handles that.
                    mIView?.getMaintenanceListSuccess(response?.data, response?.meta)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.getMaintenanceListFail()
                }
            })
    }
}
