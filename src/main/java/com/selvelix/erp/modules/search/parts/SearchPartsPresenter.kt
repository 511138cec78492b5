/*
 * Runs a parts search and a charge-method lookup against ApiService, with RxHelper scheduling. A
 * search result goes to the bound SearchPartsActivity through searchSuccess. A non-empty
 * charge-method list is stored on the UserManager instance. Only the latest search subscription is
 * kept, so each new search disposes the one before it, and a result that is still pending is
 * dropped.
 */
package com.selvelix.erp.modules.search.parts

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.GoodsDto
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable

class SearchPartsPresenter : BasePresenter<SearchPartsActivity>() {
    /**
     * Holds the subscription of the search in flight. It is replaced in onSubscribe and disposed
     * at the start of the next searchParts call.
     */
    private var mDisposable: Disposable? = null

    // 配件查询
    fun searchParts(keyword: String) {
        mDisposable?.dispose()
        val map = mutableMapOf<String, String>()
        map["quickSearch"] = keyword
        // If there is no user bean or branch, Kotlin's nullable toString yields the text "null",
        // and that text is what gets sent.
        map["branchId"] = UserManager.getUserBean()?.branch?.id.toString()
        map["statusCode"] = "A"
        val observable = NetworkManager.create(ApiService::class.java).searchGoods(map)
            .compose(RxHelper.applySchedulers())
        observable.subscribe(object : BaseObserver<GoodsDto>(mRxManager) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mDisposable = d
            }

            override fun onSuccess(data: ArrayList<GoodsDto>?) {
                super.onSuccess(data)
                mIView?.searchSuccess(data)
            }
        })
    }

    fun getChargeMethod() {
        val map = mutableMapOf<String, String>()
        val observable = NetworkManager.create(ApiService::class.java).lookupChargeMehtodList(map)
            .compose(RxHelper.applySchedulers())
        observable.subscribe(object : BaseObserver<ChargeMethod>(mRxManager) {
            override fun onSuccess(data: ArrayList<ChargeMethod>?) {
                super.onSuccess(data)
                // A null or empty response leaves any charge methods stored earlier unchanged.
                if (data.isNullOrEmpty()) return
                UserManager.getInstance().chargeMethod = data
            }
        })
    }
}
