/*
 * Searches tenants through queryAllTenants and opens the detail screen for a tapped tenant. The
 * inherited search-list base holds params and mAdapter. This class supplies the adapter, a plain
 * BasePresenter, the request observable and the search hint, and it handles taps.
 */
package com.selvelix.erp.modules.common.searchTenant

import android.os.Bundle
import android.view.View
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.SearchTenantListAdapter
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.base.BaseSearchListFragment
import com.selvelix.erp.base.IBaseView
import com.selvelix.erp.bean.dto.TenantQueryDto
import com.selvelix.erp.modules.spraymanager.TenantConvertDetailActivity
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

class SearchTenantFragment : BaseSearchListFragment<TenantQueryDto, BasePresenter<IBaseView>>() {
    companion object {
        const val TAG = "SearchTenantFragment"
        @JvmStatic
        fun newInstance() = SearchTenantFragment()
    }

    override fun getAdapter(): BaseSearchListAdapter<TenantQueryDto> {
        return SearchTenantListAdapter()
    }

    override fun initPresenter(): BasePresenter<IBaseView> {
        return BasePresenter()
    }

    /**
     * A new API proxy is made on every call, and the inherited params are sent as they are, so the
     * query is whatever the base has put there.
     */
    override fun getSearchObservable(): Observable<BaseReponse<TenantQueryDto>> {
        val api = NetworkManager.create(ApiService::class.java)
        return api.queryAllTenants(params)
    }

    override fun getSearchHintString(): String {
        return "网点"
    }

    override fun onItemClick(view: View, position: Int) {
        super.onItemClick(view, position)
        // If the position has no item, the tap ends after the super call.
        val tenant = mAdapter.getItemOrNull(position) ?: return
        val bundle = Bundle()
        // A tenant with a null id still opens the detail screen, only with no "id" entry in the
        // bundle.
        tenant.id?.also {
            bundle.putLong("id", it)
        }
        jumpToActivity(TenantConvertDetailActivity::class.java, bundle)
    }
}
