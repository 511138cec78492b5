/*
 * Runs one inventory query at a time for SearchGoodsInventoryFragment and picks the endpoint by
 * query type. Each subscription stores its Disposable in lastDisposable, so the next
 * queryInventory call cancels a request that is still running. This stops an older, slower
 * response from overwriting newer results. Both endpoints handle responses the same way, passing
 * rows and paging to queryInventorySuccess or the message to searchFail.
 */
package com.selvelix.erp.modules.common.searchInventory

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.InventoryConfigQueryDto
import com.selvelix.erp.bean.dto.InventoryQueryDto
import com.selvelix.erp.bean.enum_.InventoryQueryType
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable

class SearchInventoryPresenter : BasePresenter<SearchGoodsInventoryFragment>() {
    /**
     * This always holds the most recent subscription, whichever endpoint produced it.
     */
    private var lastDisposable: Disposable? = null
    fun queryInventory(
        type: InventoryQueryType,
        params: MutableMap<String, String>
    ) {
        // If the user searches "ab" and then "abc" before the first reply arrives, only the "abc"
        // request is left to deliver.
        lastDisposable?.dispose()

        // The types are compared by code. Only TYPE_WAREHOUSE uses the warehouse summary; every
        // other type, including TYPE_BATCH, uses the batch query.
        when (type.code) {
            InventoryQueryType.TYPE_WAREHOUSE.code -> queryInventoryByWareHouse(params)
            else -> queryInventoryByBatch(params)
        }

    }

    private fun queryInventoryByBatch(params: MutableMap<String, String>) {
        NetworkManager.create(ApiService::class.java)
            .queryGoodsInventories(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<InventoryQueryDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The handle is recorded at subscribe time so it can be cancelled before any
                    // response arrives.
                    lastDisposable = d
                }

                override fun onSuccess(response: BaseReponse<InventoryQueryDto>?) {
                    super.onSuccess(response)
                    val list = response?.data
                    // Missing paging gives 0 for both values, which the fragment treats as a final
                    // page that is not the first.
                    val pageIndex = response?.meta?.paging?.pageIndex ?: 0
                    val pageCount = response?.meta?.paging?.pageCount ?: 0
                    // When no view is attached, the result is dropped.
                    mIView?.queryInventorySuccess(pageIndex, pageCount, list)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // The failure code is not passed on; the view gets only the message.
                    mIView?.searchFail(message)
                }
            })
    }

    private fun queryInventoryByWareHouse(params: MutableMap<String, String>) {
        NetworkManager.create(ApiService::class.java)
            .listInventorySummaryByWarehouseGoods(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<InventoryConfigQueryDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    lastDisposable = d
                }

                override fun onSuccess(response: BaseReponse<InventoryConfigQueryDto>?) {
                    super.onSuccess(response)
                    val list = response?.data
                    val pageIndex = response?.meta?.paging?.pageIndex ?: 0
                    val pageCount = response?.meta?.paging?.pageCount ?: 0
                    mIView?.queryInventorySuccess(pageIndex, pageCount, list)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.searchFail(message)
                }
            })
    }
}
