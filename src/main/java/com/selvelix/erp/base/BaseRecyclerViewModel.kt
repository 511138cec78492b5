/*
 * Drives a paged list. lists() drops any request still in flight, subscribes to the Observable a
 * subclass returns from getObservable(), and merges each response into the shared
 * ObservableArrayList. A response for page 1 replaces the list and switches the no-content view on
 * or off, and later pages append. The page counter moves forward only while the server reports
 * more pages. The refresh, load-more and total-count states reach the view through LiveData
 * fields, while removeAt and notifyItem edit one matching row in place.
 */
package com.selvelix.erp.base

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.HashMap

open class BaseRecyclerViewModel<T> : BaseViewModel<ErpRepository>() {

    /**
     * The setter also writes page into map under pageIndex, so page++ in lists() updates the query
     * parameters without going through applyMap.
     */
    var page = 1
        set(value) {
            field = value
            map["pageIndex"] = value.toString()
        }

    private var lastDisposable: Disposable? = null

    /**
     * The setter doesn't run for page's initial value, so pageIndex starts here as "1" from page's
     * initializer.
     */
    val map = hashMapOf("pageSize" to "20", "pageIndex" to page.toString())
    val list = ObservableArrayList<T>()
    val stopRefreshLiveData = SingleLiveEvent<Void>()
    val startRefreshLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
    val isLoadMoreLiveData = SingleLiveEvent<Boolean>()
    val totalItemCount: MutableLiveData<Int> = MutableLiveData(0)

    open fun lists() {
        lastDisposable?.dispose()
        getObservable()
            ?.compose(RxHelper.applySchedulers())
            ?.subscribe(object : BaseObserver<T>(rxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    lastDisposable = d
                }

                override fun onSuccess(response: BaseReponse<T>?) {
                    super.onSuccess(response)
                    // Missing paging metadata counts as page 1 with pageCount 0, so the list is
                    // replaced and load-more is switched off.
                    val pageIndex = response?.meta?.paging?.pageIndex ?: 1
                    val pageCount = response?.meta?.paging?.pageCount ?: 0
                    val itemCount = response?.meta?.paging?.itemCount ?: 0
                    totalItemCount.postValue(itemCount)
                    val mutableList = response?.data
                    if (pageIndex == 1) {
                        stopRefreshLiveData.call()
                        list.clear()
                        if (mutableList.isNullOrEmpty()) showNoContentView() else {
                            hideNoContentView()
                            list.addAll(mutableList)
                        }
                    } else {
                        if (mutableList != null)
                            list.addAll(mutableList)
                    }
                    // Example: pageIndex 2 with pageCount 5 moves page to 3 and signals that more
                    // can load, while pageIndex 5 of 5 signals the end.
                    if (pageIndex < pageCount) {
                        page++
                        isLoadMoreLiveData.value = true
                    } else {
                        isLoadMoreLiveData.value = false
                    }
                }

                override fun onFailure(type: String?, message: String?) {
                    super.onFailure(type, message)
                    // Uses the local page counter, not a response, to tell a first-page error from
                    // a failed load-more. The error view shows only when nothing is listed yet.
                    if (page == 1) {
                        if (list.isEmpty()) showErrorView(type ?: "", message ?: "")
                        stopRefreshLiveData.call()
                    } else {
                        isLoadMoreLiveData.call()
                    }
                }
            })
    }

    /**
     * Returning null makes lists() do nothing, because the call chain there is null-safe.
     */
    open fun getObservable(): Observable<BaseReponse<T>>? {
        return null
    }

    /**
     * 单条目操作与刷新
     */
    //移除列表数据
    open fun removeAt(predicate:(T)-> Boolean){
        // Only the first row that matches is removed. With no match, index stays -1 and the list
        // is unchanged.
        var index = -1
        for((i, item) in list.withIndex()){
            if(predicate.invoke(item)) {
                index = i
                break
            }
        }
        if(index in 0..list.size - 1) {
            list.removeAt(index)
        }
    }

    //列表数据变更刷新
    fun notifyItem(predicate:(T)->Boolean, applyBuilder: (T).() -> Unit){
        var index = -1
        for((i, item) in list.withIndex()){
            if(predicate.invoke(item)) {
                index = i
                break
            }
        }
        if(index in 0..list.size-1) {
            // Mutates the first matching item with applyBuilder, then writes it back at the same
            // index so the ObservableArrayList reports a change at that position.
            list[index].apply(applyBuilder).apply {
                list[index] = this
            }
        }
    }

    //取消上次请求
    fun cancelLastRequest(){
        lastDisposable?.dispose()
    }

    /**
     * [applyMap] 可重写这个函数在参数里添加或改变参数值
     */
    open fun applyMap(): HashMap<String, String> {
        // Returns the shared map itself, so entries an override adds stay in place for later
        // calls.
        map["pageIndex"] = page.toString()
        return map
    }
}
