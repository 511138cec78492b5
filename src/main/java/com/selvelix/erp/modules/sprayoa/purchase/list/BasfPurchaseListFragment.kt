/*
 * A list fragment whose rows come from ApiService.listPurchases and are drawn by
 * BasfPurchaseListAdapter. BaseListFragment drives loading through the three overrides and
 * provides mAdapter, getParams and jumpToActivity.
 */
package com.selvelix.erp.modules.sprayoa.purchase.list

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.BasfPurchaseListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.SprayPurchaseDto
import com.selvelix.erp.modules.sprayoa.purchase.detail.BasfPurchaseDetailActivity
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

/**
 * 服务商订单列表 (the one tab of PurchaseMainActivity). A row opens the purchase detail by id; the
 * list reloads when it is shown again, so a delivery made there shows in the shipped count.
 */
class BasfPurchaseListFragment :
    BaseListFragment<SprayPurchaseDto, BasePresenter<BasfPurchaseListFragment>>() {

    companion object {
        @JvmStatic
        fun newInstance(): BasfPurchaseListFragment {
            // Creates the fragment with no arguments; it needs no arguments.
            return BasfPurchaseListFragment()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The base handling runs first; then the tapped row, if one exists at that position, opens
        // its detail.
        super.onItemClick(adapter, view, position)
        mAdapter.getItemOrNull(position)?.let {
            jumpToActivity(BasfPurchaseDetailActivity::class.java, Bundle().apply {
                // A row without an id still opens the detail, with id 0.
                putLong("id", it.id ?: 0L)
            })
        }
    }

    override fun getObservable(): Observable<BaseReponse<SprayPurchaseDto>>? {
        // The request uses the base class's parameters unchanged.
        return NetworkManager.create(ApiService::class.java).listPurchases(getParams())
    }

    override fun getAdapter(): BaseQuickAdapter<SprayPurchaseDto, BaseViewHolder> {
        return BasfPurchaseListAdapter()
    }

    override fun initPresenter(): BasePresenter<BasfPurchaseListFragment> {
        // A plain BasePresenter is enough, because loading is driven by getObservable.
        return BasePresenter()
    }
}
