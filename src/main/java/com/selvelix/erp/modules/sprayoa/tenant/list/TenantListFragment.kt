/*
 * Lists tenants from ApiService.queryAllTenants under a header with a search entry and a category
 * filter. A tap on the category label asks TenantListPresenter for categories.
 * getTenantCategorySuccess shows them in a chooser, and the choice is stored in category.
 * getParams adds the stored category to each request, and onRefresh reloads the list with it.
 */
package com.selvelix.erp.modules.sprayoa.tenant.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.TenantQueryDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.common.searchTenant.SearchTenantFragment
import com.selvelix.erp.modules.spraymanager.TenantConvertDetailActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.DoubleUtils
import io.reactivex.rxjava3.core.Observable

/**
 * 喷涂微站列表：分页列出所有网点，可按网点类别筛选，点击进入该网点的喷涂切换详情，顶部搜索框打开网点搜索。
 */
class TenantListFragment : BaseListFragment<TenantQueryDto, TenantListPresenter>() {

    companion object {
        @JvmStatic
        fun newInstance() = TenantListFragment()
    }

    /** 选中的网点类别；null 表示全部 */
    private var category: CommonTypeBean? = null

    override fun initPresenter(): TenantListPresenter = TenantListPresenter()

    override fun getAdapter(): BaseQuickAdapter<TenantQueryDto, BaseViewHolder> = TenantListAdapter()

    /**
     * The header layout must contain tvSearchTenant and tvTenantCategory; a missing view simply
     * leaves that control without a handler.
     */
    override fun getHeaderLayoutResId(): Int = R.layout.layout_tenant_list_header

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        headerView?.findViewById<TextView>(R.id.tvSearchTenant)?.apply {
            text = "搜索网点"
            setOnClickListener {
                // The search runs inside CommonDialogActivity, which picks its content by the
                // "type" string.
                jumpToActivity(CommonDialogActivity::class.java, Bundle().apply {
                    putString("type", SearchTenantFragment.TAG)
                })
            }
        }
        headerView?.findViewById<TextView>(R.id.tvTenantCategory)?.apply {
            text = "全部类别"
            setOnClickListener {
                // Fast repeat taps are dropped, so one category request is made per tap.
                if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                mPresenter?.getTenantCategory()
            }
        }
    }

    fun getTenantCategorySuccess(data: ArrayList<CommonTypeBean>?) {
        // The "全部类别" entry has no code and always comes first. With null data it is the only
        // choice.
        val categories = arrayListOf(CommonTypeBean(message = "全部类别"))
        data?.let { categories.addAll(it) }
        ChooseWindowUtils.show(context, "网点类别", categories) { chosen ->
            chosen ?: return@show
            // A choice with a null or empty code clears the filter, so "全部类别" maps to null. Any
            // other choice is kept as the filter.
            category = chosen.takeIf { !it.code.isNullOrEmpty() }
            headerView?.findViewById<TextView>(R.id.tvTenantCategory)?.text = chosen.message
            // Reloads from the start so the list matches the new filter.
            onRefresh()
        }
    }

    override fun getParams(): HashMap<String, String> {
        return super.getParams().apply {
            // The category parameter is sent only while a category is chosen.
            category?.code?.let { put("category", it) }
        }
    }

    override fun getObservable(): Observable<BaseReponse<TenantQueryDto>>? {
        return NetworkManager.create(ApiService::class.java).queryAllTenants(getParams())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val tenant = mAdapter.getItemOrNull(position) ?: return
        jumpToActivity(TenantConvertDetailActivity::class.java, Bundle().apply {
            // A tenant without an id opens the detail with no "id" in the bundle.
            tenant.id?.let { putLong("id", it) }
        })
    }
}
