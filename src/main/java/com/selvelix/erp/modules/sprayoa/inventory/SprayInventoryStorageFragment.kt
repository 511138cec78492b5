/*
 * A list fragment whose rows come from ApiService.listMergeInventories and are drawn by
 * SprayInventoryStorageAdapter. Loading is driven by BaseListFragment through these overrides.
 * There is no row-click handling, so rows are read-only here.
 */
package com.selvelix.erp.modules.sprayoa.inventory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.SprayInventoryStorageAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.MergeInventoryDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

/**
 * 库存 (tab 2 of the spray inventory home): the merged stock of each material. Searching it is
 * the home's search entry (SearchSprayInventoryStorageFragment), which queries the same way.
 */
class SprayInventoryStorageFragment :
    BaseListFragment<MergeInventoryDto, BasePresenter<SprayInventoryStorageFragment>>() {

    companion object {
        @JvmStatic
        fun newInstance(): SprayInventoryStorageFragment {
            // Creates the fragment with no arguments; it needs no arguments.
            return SprayInventoryStorageFragment()
        }
    }

    override fun getObservable(): Observable<BaseReponse<MergeInventoryDto>>? {
        return NetworkManager.create(ApiService::class.java)
            .listMergeInventories(getParams().apply {
                // "inMaterialOnly" is added to the base parameters on every request, including
                // each later page or refresh, as long as getParams builds a fresh map each time.
                put("inMaterialOnly", "Y")
            })
    }

    override fun getAdapter(): BaseQuickAdapter<MergeInventoryDto, BaseViewHolder> {
        // SprayInventoryStorageAdapter draws each merged stock row.
        return SprayInventoryStorageAdapter()
    }

    override fun initPresenter(): BasePresenter<SprayInventoryStorageFragment> {
        // A plain BasePresenter is enough, because loading is driven by getObservable.
        return BasePresenter()
    }
}
