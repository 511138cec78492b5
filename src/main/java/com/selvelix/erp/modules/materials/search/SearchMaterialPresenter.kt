/*
 * Builds the query for one page of inventory search and sends the outcome back to
 * SearchMaterialActivity. Only the latest request stays subscribed: each call disposes the
 * previous one, and onSubscribe stores the new handle in lastDisposable. Because of this, a slow
 * earlier response is not delivered once a newer search has started.
 */
package com.selvelix.erp.modules.materials.search

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.InventoryDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager

import io.reactivex.rxjava3.disposables.Disposable

class SearchMaterialPresenter : BasePresenter<SearchMaterialActivity>(){

    private var lastDisposable: Disposable? = null

    fun searchMaterials(keyword:String?, page:Int, branchId: Long?){
        // cancel the previous search that is still running
        lastDisposable?.let {
            if (!(it.isDisposed)){
                lastDisposable?.dispose()
            }
        }
        val map = hashMapOf<String,String>()
        // When keyword is null, as in the first load before any typing, the quickSearch filter is
        // left out.
        keyword?.let {
            map["quickSearch"] = it
        }
        map["pageIndex"] = page.toString()
        // The page size is fixed at 20, and the activity decides when to stop from the response's
        // paging data, not from this value.
        map["pageSize"] = "20"
        map["inMaterialOnly"] = "Y"
        // The activity passes 0 when the service names no branch; then no branch filter is sent.
        branchId?.takeIf { it != 0L }?.let {
            map["branchId"] = it.toString()
        }
        NetworkManager.create(ApiService::class.java)
            .searchInventory(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<InventoryDto>(mRxManager){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The handle is saved here, at subscription time, so the next call can cancel
                    // this request before its response arrives.
                    lastDisposable = d
                }
                override fun onSuccess(response: BaseReponse<InventoryDto>?) {
                    super.onSuccess(response)
                    // Both outcomes notify the view first and then hide the loading indicator
                    // shown by initData.
                    mIView?.searchGoodsSuccess(response)
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.searchGoodsFail()
                    mIView?.hideProgressLoading()
                }
            })
    }

}
