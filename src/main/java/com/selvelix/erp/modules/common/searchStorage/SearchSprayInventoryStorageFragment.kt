/*
 * A merged-inventory search list that gives the base fragment a ready request from
 * listMergeInventories. Loading and paging are left to the base fragment, so no presenter
 * callbacks are involved. Each request adds the inMaterialOnly flag to the base parameters.
 */
package com.selvelix.erp.modules.common.searchStorage

import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.SearchSprayInventoryStorageAdapter
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.base.BaseSearchListFragment
import com.selvelix.erp.bean.dto.MergeInventoryDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

class SearchSprayInventoryStorageFragment :
    BaseSearchListFragment<MergeInventoryDto, BasePresenter<*>>() {
    companion object {
        const val TAG = "SearchSprayInventoryStorageFragment"

        @JvmStatic
        fun newInstance(): SearchSprayInventoryStorageFragment {
            return SearchSprayInventoryStorageFragment()
        }
    }

    /**
     * The base list fragment runs this observable itself. The inMaterialOnly flag is added to the
     * params built for each search.
     */
    override fun getSearchObservable(): Observable<BaseReponse<MergeInventoryDto>> {
        return NetworkManager.create(ApiService::class.java)
            .listMergeInventories(
                getParams().apply {
                    put("inMaterialOnly", "Y")
                })
    }

    override fun getAdapter(): BaseSearchListAdapter<MergeInventoryDto> {
        return SearchSprayInventoryStorageAdapter()
    }

    override fun initPresenter(): BasePresenter<*> {
        // A plain presenter is enough because the observable above does all the loading and
        // nothing reports back to this view.
        return BasePresenter<Any>()
    }

    override fun getSearchHintString(): String {
        return "\u540d\u79f0/\u7f16\u7801"
    }

}
