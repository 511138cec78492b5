/*
 * Loads one page of services for a RepairFragment view and, when the logged-in user has a spray
 * tenant, adds work-order data to each row from a second request before the list reaches the view.
 * queryServiceList builds the filter map and starts the first request. Its success handler decides
 * whether the empty view shows, then either reports to the view directly or calls
 * enosprayWorkerOrderService. Both requests keep their subscription in one shared disposable
 * field, so a new query cancels whichever request is still in flight. getServiceCategoryList runs
 * on its own and wraps its request in a progress indicator.
 */
package com.selvelix.erp.modules.repair

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.EnosprayTenantDto
import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.bean.dto.WorkOrderServiceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.MetaBean
import com.selvelix.lib_base.base.PageBean
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar

class RepairPresenter : BasePresenter<RepairFragment>() {

    /**
     * Holds the subscription of the latest request from either queryServiceList or its follow-up
     * enrichment call; starting a new request replaces it.
     */
    private var disposable: Disposable? = null

    /**
     * The page number is sent unchanged as pageIndex, and the page size is fixed at twenty rows.
     */
    fun queryServiceList(timer: String?, page: Int, mSelectedAdvisor: AdvisorTeamMemberDto?, mSelectedCategory: ServiceCategoryDto?, type: String) {
        // Cancels the previous request so an older page cannot be delivered after a newer query,
        // for example when filters change quickly.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        val queryMap = mutableMapOf<String, String>()
        // Only "repairing" and "settlement" set a status code; any other type leaves statusCode
        // out of the map.
        when (type) {
            "repairing" -> {
                queryMap["statusCode"] = "IM"
            }

            "settlement" -> {
                queryMap["statusCode"] = "PD"
            }
        }

        // If the advisor, its user or the id is null, the filter is left out rather than sent
        // empty.
        mSelectedAdvisor?.user?.id?.run {
            queryMap["advisorIds"] = toString()
        }

        // The category filter follows the same rule: a null category or id sends no
        // serviceCategoryId.
        mSelectedCategory?.id?.run {
            queryMap["serviceCategoryId"] = toString()
        }

        // Settlement results cover only the current day: both bounds get the same yyyy-MM-dd
        // string from the device clock.
        if (type == "settlement") {
            val date = DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
            queryMap["settlementStartDate"] = date
            queryMap["settlementEndDate"] = date
        }

        // Sorting by entry time is requested only when timer equals the localized most_old string;
        // any other value, including null, sends an empty sortedBy.
        queryMap["sortedBy"] = if (timer == ResUtils.getString(R.string.most_old)) "ENTER_DATETIME" else ""
        queryMap["pageIndex"] = page.toString()
        queryMap["pageSize"] = "20"

        NetworkManager.create<ApiService>(ApiService::class.java).serviceQuery(queryMap)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceExportDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                override fun onSuccess(response: BaseReponse<ServiceExportDto>?) {
                    //成功回调
                    super.onSuccess(response)
                    // The empty view shows only when the list is empty, meta and paging are
                    // present, and pageIndex is 1. An empty page 2, or a response without meta,
                    // hides it instead.
                    val meta: MetaBean? = response?.meta
                    val data: ArrayList<ServiceExportDto>? = response?.data
                    val paging: PageBean? = meta?.paging
                    //没有内容显示空页面
                    if ((data == null || data.isEmpty()) && (meta != null) &&  paging != null && paging.pageIndex == 1) {
                        mIView?.showNoContentView(if (type == "settlement") "仅展示今日已结算的单据" else "没有查到相关内容")
                    } else {
                        mIView?.hideNoContentView()
                    }
                    // Without a spray tenant the page goes straight to the view; otherwise
                    // enosprayWorkerOrderService reports it after enrichment.
                    val sprayTenant: EnosprayTenantDto? = UserManager.getInstance().getUserBean()?.sprayTenant
                    if (sprayTenant == null) {
                        mIView?.queryServicesSuccess(data, meta)
                    } else {
                        enosprayWorkerOrderService(data, meta)
                    }

                }

                override fun onFailure(code: String?, message: String?) {
                    //失败回调
                    super.onFailure(code, message)
                    mIView?.queryServiceFail(message)

                }
            })
    }

    /**
     * 获取工单任务号，展示列表中进行展示
     */
    fun enosprayWorkerOrderService(serviceDtos: ArrayList<ServiceExportDto>?, metaBean: MetaBean?) {
        // Collects the ids of rows with a nonzero id; rows without one stay in the list but are
        // never matched.
        val ids: List<Long>? = serviceDtos
            ?.filter { it.id != null && it.id != 0L }
            ?.mapNotNull { it.id }
        // A null list or no usable ids reports the rows unchanged, with no request.
        if (ids == null || ids.isEmpty()) {
            mIView?.queryServicesSuccess(serviceDtos, metaBean)
        } else {
            NetworkManager.create<ApiService>(ApiService::class.java)
                .enosprayWorkorderService(ids)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<WorkOrderServiceDto>(mRxManager) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Uses the field shared with queryServiceList, so starting a new query
                        // also cancels this enrichment request.
                        disposable = d
                    }

                    override fun onSuccess(data: ArrayList<WorkOrderServiceDto>?) {
                        super.onSuccess(data)
                        if (data != null && data.isNotEmpty()) {
                            // Each work-order entry is attached to every row whose id equals its
                            // serviceId, and a later entry with the same serviceId overwrites an
                            // earlier one. For example, entries for 7 and 9 against rows 7, 8 and
                            // 9 leave row 8 without a work order.
                            data.forEach { workOrderServiceDto ->
                                val serviceId: Long? = workOrderServiceDto.serviceId
                                serviceDtos?.forEach { serviceExportDto ->
                                    if (serviceId == serviceExportDto.id) {
                                        serviceExportDto.workOrderServiceDto = workOrderServiceDto
                                    }
                                }
                            }
                            mIView?.queryServicesSuccess(serviceDtos, metaBean)

                        } else {
                            mIView?.queryServicesSuccess(serviceDtos, metaBean)
                        }
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        // A failed enrichment still reports success with the rows as they are, so
                        // the list loads even when this call fails.
                        mIView?.queryServicesSuccess(serviceDtos, metaBean)
                    }
                })
        }

    }

    /**
     * Loads the service categories for the filter. The progress indicator is hidden on both
     * success and failure, and a failure sends nothing else to the view.
     */
    fun getServiceCategoryList() {
        mIView?.showProgressLoading()
        val compaStoreId = "A"
        NetworkManager.create<ApiService>(ApiService::class.java).getServiceCategoryList(compaStoreId, "200")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceCategoryDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ServiceCategoryDto>?) {
                    //获取服务项目成功回调
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.getServiceCategoryList(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()

                }
            })
    }
}
