/*
 * Shows a searchable, paged list of maintenance items and returns the tapped item to the caller as
 * a Parcelable "maintenance" extra with RESULT_OK. The activity keeps the current keyword and next
 * page and passes them to SearchProjectsPresenter.getMaintenanceList. The presenter then calls
 * back getMaintenanceListSuccess or getMaintenanceListFail. Paging advances from the server's
 * metadata, not from the page that was asked for.
 */
package com.selvelix.erp.modules.search.projects

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.SearchProjectsAdapter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.databinding.ActivitySearchProjectsBinding
import com.selvelix.erp.modules.add.projects.AddProjectsActivity
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.MetaBean
import com.selvelix.lib_base.utils.ScreenUtils

class SearchProjectsActivity :
    VBaseMVPActivity<ActivitySearchProjectsBinding, SearchProjectsPresenter>(), TextWatcher {
    /**
     * A load-more request starts when the list is within 2 items of its end. It is off when the
     * first page does not fill the screen.
     */
    private val mAdapter: SearchProjectsAdapter by lazy {
        SearchProjectsAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.preLoadNumber = 2
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }
    /**
     * This is the next page to request. Text changes reset it to 1, and a successful response
     * moves it forward.
     */
    private var page: Int = 1
    private var keyword: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.editText.addTextChangedLisenter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        val layoutEmptyView = layoutInflater.inflate(
            R.layout.layout_empty,
            binding.recyclerView,
            false
        )
        val ivEmpty = layoutEmptyView.findViewById<ImageView>(R.id.ivEmpty)
        val tvNoContentView = layoutEmptyView.findViewById<TextView>(R.id.tvNoContentView)
        ivEmpty.setImageResource(R.drawable.icon_search_empty)
        tvNoContentView.setText(R.string.empty_search)
        val layoutParams = layoutEmptyView.layoutParams
        // The empty view fills the screen height minus 240dp. For example, a 2000px screen at 3x
        // density gives 2000 − 720 = 1280px.
        layoutParams.height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(240f).toInt()
        layoutEmptyView.layoutParams = layoutParams
        mAdapter.setEmptyView(layoutEmptyView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (null == item) {
                return@setOnItemClickListener
            }
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("maintenance", item)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getMaintenanceList(keyword, page)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads with the stored keyword and page. After scrolling, that page is the
        // next unloaded one, not 1. The list also reloads after returning from
        // AddProjectsActivity.
        mPresenter.getMaintenanceList(keyword, page)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Resetting to page 1 first makes the response replace the list instead of appending to
        // it.
        page = 1
        keyword = s.toString().trim()
        mPresenter.getMaintenanceList(keyword, page)
    }

    fun getMaintenanceListSuccess(data: ArrayList<MaintenanceDto>?, metadata: MetaBean?) {
        binding.recyclerView.visibility = View.VISIBLE
        // Missing metadata counts as page 1 of 1. The list is replaced and load-more is ended.
        val pageIndex = metadata?.paging?.pageIndex ?: 1
        val pageCount = metadata?.paging?.pageCount ?: 1
        // A null data list leaves the adapter unchanged, on both the first page and later pages.
        if (pageIndex == 1) {
            data?.let {
                mAdapter.setNewInstance(it)
            }
        } else {
            data?.let {
                mAdapter.addData(it)
            }
        }
        // With pageIndex 2 and pageCount 5, page becomes 3 and loading can continue. With
        // pageIndex 5, load-more is ended.
        if (pageIndex < pageCount) {
            page = pageIndex + 1
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    fun getMaintenanceListFail() {
        // Marks the load as failed so that load-more can be retried. page is unchanged, so a retry
        // requests the same page.
        mAdapter.loadMoreModule.loadMoreFail()
    }

    override fun createViewBinding(): ActivitySearchProjectsBinding {
        return ActivitySearchProjectsBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return getString(R.string.choose_projects)
    }

    override fun initPresenter(): SearchProjectsPresenter {
        return SearchProjectsPresenter()
    }

    fun newProjects(view: View) {
        // Opens the create screen without asking for a result.
        jumpToActivity(AddProjectsActivity::class.java)
    }
}
