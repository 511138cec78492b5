/*
 * Drives MaterialFragment's material screen by loading paged material lists, optionally filtered
 * by status, and by submitting status changes. Results are reported back to the view.
 * getMaterialList disposes any earlier list request before starting a new one, so only the latest
 * request can update the view. putMaterialStatus shows a loading indicator and asks the view to
 * refresh once the change succeeds.
 */
package com.selvelix.erp.modules.materials

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceMaterialExportDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable

class MaterialPresenter : BasePresenter<MaterialFragment> () {

    /**
     * Subscription of the list request in flight, kept so the next call can cancel it.
     */
    private var listDisposable: Disposable? = null

    fun getMaterialList(type: ServiceMaterialStatus?, page: Int) {

        // Cancelling first stops an older, slower page response from overwriting the results of a
        // newer filter or page.
        listDisposable?.dispose()

        // 获取材料列表
        val map = HashMap<String, String>()
        map["material"] = "1"
        map["pageIndex"] = page.toString()
        map["pageSize"] = "20"
        // A null status, or one with a null code, sends no status filter, so all statuses are
        // listed.
        if (type != null) {
            type.code?.let {
                map["serviceMaterialStatusCode"] = it
            }
        }

        NetworkManager.create(ApiService::class.java)
            .material(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceMaterialExportDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    listDisposable = d
                }

                override fun onSuccess(response: BaseReponse<ServiceMaterialExportDto>?) {
                    super.onSuccess(response)
                    // The empty state shows only for an empty first page; an empty page 3 just
                    // means no more rows and keeps the existing list.
                    if (response?.data.isNullOrEmpty() && response != null && response.meta != null && response.meta!!.paging != null && response.meta!!.paging!!.pageIndex == 1) {
                        mIView?.showNoContentView("没有查到相关内容")
                    } else {
                        mIView?.hideNoContentView()
                    }
                    // Runs in both branches, and paging or data may be null.
                    mIView?.getMaterialListSuccess(response?.meta?.paging, response?.data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.getMaterialListFail(message)
                }
            })

    }

    fun putMaterialStatus(request: ServiceMaterialExportDto?) {
        // With no request, nothing is sent and no loading indicator appears.
        if (request == null) return

        mIView?.showProgressLoading()

        NetworkManager.create(ApiService::class.java)
            .putMaterialStatus(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {

                override fun onSuccess(response: BaseReponse<Any>?) {
                    super.onSuccess(response)
                    mIView?.hideProgressLoading()
                    // The refresh reloads the list so it shows the new status.
                    mIView?.clickRefresh()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // Failure only hides the loading indicator; no view method reports the error
                    // here.
                    mIView?.hideProgressLoading()
                }
            })
    }

}
