/*
 * A list fragment whose rows come from ApiService.listStockOuts and are drawn by
 * StockTransferOutAdapter. BaseListFragment drives loading through the three overrides and
 * provides mAdapter, getParams and jumpToActivity.
 */
package com.selvelix.erp.modules.sprayoa.inventory

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.StockTransferOutAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.modules.sprayoa.inventory.stockout.StockTransferOutDetailActivity
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

/**
 * 出库（调拨出库）单列表 (tab 1 of the spray inventory home). A row opens the transfer-out detail
 * by id; the list reloads when it is shown again.
 */
class EnocloudStockTransferOutListFragment :
    BaseListFragment<EnocloudStockTransferOutDto, BasePresenter<EnocloudStockTransferOutListFragment>>() {

    companion object {
        @JvmStatic
        fun newInstance(): EnocloudStockTransferOutListFragment {
            // Creates the fragment with no arguments; it needs no arguments.
            return EnocloudStockTransferOutListFragment()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The base handling runs first; then the tapped row, if one exists at that position, opens
        // its detail.
        super.onItemClick(adapter, view, position)
        mAdapter.getItemOrNull(position)?.let {
            jumpToActivity(StockTransferOutDetailActivity::class.java, Bundle().apply {
                // A row without an id still opens the detail, with id 0.
                putLong("id", it.id ?: 0L)
            })
        }
    }

    override fun getObservable(): Observable<BaseReponse<EnocloudStockTransferOutDto>>? {
        // The request uses the base class's parameters unchanged.
        return NetworkManager.create(ApiService::class.java).listStockOuts(getParams())
    }

    override fun getAdapter(): BaseQuickAdapter<EnocloudStockTransferOutDto, BaseViewHolder> {
        return StockTransferOutAdapter()
    }

    override fun initPresenter(): BasePresenter<EnocloudStockTransferOutListFragment> {
        // A plain BasePresenter is enough, because loading is driven by getObservable.
        return BasePresenter()
    }
}
