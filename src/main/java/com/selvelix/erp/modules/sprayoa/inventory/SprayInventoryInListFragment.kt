/*
 * A list fragment whose rows come from ApiService.listInventoryIns and are drawn by
 * SprayInventoryInAdapter. BaseListFragment drives loading through the three overrides and
 * provides mAdapter, getParams and jumpToActivity.
 */
package com.selvelix.erp.modules.sprayoa.inventory

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.SprayInventoryInAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.SprayInventoryInDto
import com.selvelix.erp.modules.sprayoa.inventory.stockin.SprayInventoryInDetailActivity
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

/**
 * 入库单列表 (tab 0 of the spray inventory home). A row opens the stock-in detail by id; the list
 * reloads when it is shown again, so an audited stock-in shows its new status.
 */
class SprayInventoryInListFragment :
    BaseListFragment<SprayInventoryInDto, BasePresenter<SprayInventoryInListFragment>>() {

    companion object {
        @JvmStatic
        fun newInstance(): SprayInventoryInListFragment {
            // Creates the fragment with no arguments; it needs no arguments.
            return SprayInventoryInListFragment()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The base handling runs first; then the tapped row, if one exists at that position, opens
        // its detail.
        super.onItemClick(adapter, view, position)
        mAdapter.getItemOrNull(position)?.let {
            jumpToActivity(SprayInventoryInDetailActivity::class.java, Bundle().apply {
                // A row without an id still opens the detail, with id 0.
                putLong("id", it.id ?: 0L)
            })
        }
    }

    override fun getObservable(): Observable<BaseReponse<SprayInventoryInDto>>? {
        // The request uses the base class's parameters unchanged.
        return NetworkManager.create(ApiService::class.java).listInventoryIns(getParams())
    }

    override fun getAdapter(): BaseQuickAdapter<SprayInventoryInDto, BaseViewHolder> {
        return SprayInventoryInAdapter()
    }

    override fun initPresenter(): BasePresenter<SprayInventoryInListFragment> {
        // A plain BasePresenter is enough, because loading is driven by getObservable.
        return BasePresenter()
    }
}
