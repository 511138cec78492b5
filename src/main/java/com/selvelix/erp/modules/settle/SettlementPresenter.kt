/*
 * Loads and updates repair orders for the settlement screen and reports each outcome to the bound
 * SettleFragment. queryServiceList pages through orders with status code PD and decides whether
 * the empty view shows. queryServive fetches one order by id and passes its isNotify flag on
 * unchanged. putService sends an order back and signals success with isNeedRefresh.
 */
package com.selvelix.erp.modules.settle

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class SettlementPresenter : BasePresenter<SettleFragment>() {
    //查询维修列表
    fun queryServiceList(advisorId: String, timer: String, status: String, page: Int) {
        val map = mutableMapOf("advisorIds" to advisorId)
        map["statusCode"] = "PD" //待结算
        map["pageIndex"] = page.toString()
        // The page size is fixed at 20, so page 3 asks for rows 41 to 60 of the server's ordering.
        map["pageSize"] = "20"

        NetworkManager.create(ApiService::class.java)
            .serviceQuery(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :
                BaseObserver<ServiceExportDto>(mRxManager) {
                override fun onSuccess(response: BaseReponse<ServiceExportDto>?) {
                    super.onSuccess(response)
                    var list: ArrayList<ServiceExportDto>? = response?.data
                    val meta = response?.meta
                    // The reversal applies to one page at a time. With most_old chosen, each page
                    // of 20 is flipped on its own, not the whole result set.
                    if (timer == ResUtils.getString(R.string.most_old) && !list.isNullOrEmpty()) {
                        list.reverse()
                    }
                    if (list.isNullOrEmpty()) {
                        // The empty view shows only when page 1 comes back empty. An empty later
                        // page, such as page 3 past the last row, hides it instead.
                        val shouldShowEmpty = meta?.paging?.pageIndex == 1
                        if (shouldShowEmpty) {
                            mIView?.showNoContentView()
                        } else {
                            mIView?.hideNoContentView()
                        }
                    } else {
                        mIView?.hideNoContentView()
                    }

                    // This is reached on every success, even when the list is null or empty, so
                    // the view always receives meta for its paging.
                    mIView?.queryServicesSuccess(list, meta)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.queryServicesFail()
                }
            })
    }

    fun queryServive(id: String, isNotify: Boolean = true) {
        NetworkManager.create(ApiService::class.java).getOrder(id)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :
                BaseObserver<ServiceDto>(mRxManager) {
                override fun onSuccess(response: ArrayList<ServiceDto>?) {
                    super.onSuccess(response)
                    mIView?.queryMaintenanceSuccess(response, isNotify)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }
            })
    }

    fun putService(dto: ServiceDto?, isNeedRefresh: Boolean = false) {
        // A null dto sends no request, and the view gets no callback.
        if (dto == null) return
        // The flag is set on the caller's own dto object before it is wrapped in BaseRequest, so
        // the caller sees the change too.
        dto.ignoreCheck = true
        val baseRequest = BaseRequest(dto)
        NetworkManager.create(ApiService::class.java).putService(baseRequest)
            .compose(RxHelper.applySchedulers())
            .subscribe(object :
                BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.putServiceSuccess(isNeedRefresh)
                }
            })
    }
}
