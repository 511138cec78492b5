/*
 * Shows a searchable, paged list of inventory materials in which the user ticks items and sends
 * them back as the activity result. Each query goes through
 * SearchMaterialPresenter.searchMaterials, and its response comes back to searchGoodsSuccess or
 * searchGoodsFail. Typing restarts the search from page 1, and scrolling requests the next page.
 * mPage and keyword are shared between these paths. mSelectedList keeps the ticked items across
 * searches, so the submit button returns all of them as a parcelable list under "data".
 */
package com.selvelix.erp.modules.materials.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import com.selvelix.erp.R
import com.selvelix.erp.adapter.SearchMaterialAdapter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.InventoryDto
import com.selvelix.erp.databinding.ActivitySearchMaterialBinding
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.utils.ScreenUtils

class SearchMaterialActivity : VBaseMVPActivity<ActivitySearchMaterialBinding, SearchMaterialPresenter>(),
    TextWatcher {

    private var branchId: Long? = null
    private var keyword: String? = null
    /**
     * The adapter is built lazily from branchId, so it uses whatever value branchId holds when
     * mAdapter is first accessed.
     */
    private val mAdapter: SearchMaterialAdapter by lazy {
        SearchMaterialAdapter(branchId).apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // The next page is requested when the list scrolls to within two items of its end, and
            // a first page that does not fill the screen does not trigger loading.
            loadMoreModule.preLoadNumber = 2
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }
    /**
     * Next page to request: only searchGoodsSuccess advances it, and refreshLoadData resets it to
     * 1.
     */
    private var mPage = 1
    /**
     * Holds the ticked items across pages and keywords, matched by id.
     */
    private val mSelectedList by lazy {
        ArrayList<InventoryDto>()
    }

    override fun initData() {
        super.initData()
        branchId = intent?.getLongExtra("branchId", 0L)
        showProgressLoading()
        mPresenter.searchMaterials(keyword,mPage,branchId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.editText.addTextChangedLisenter(this)
        binding.recyclerView.adapter = mAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_empty, binding.recyclerView, false)
        val emptyImage: ImageView = emptyView.findViewById(R.id.ivEmpty)
        val emptyTips: TextView = emptyView.findViewById(R.id.tvNoContentView)
        emptyImage.setImageResource(R.drawable.icon_search_empty)
        emptyTips.setText(R.string.empty_search)
        val lp = emptyView.layoutParams
        // The empty view fills most of the screen: on a 1920px screen at density 3, 240dp is
        // 720px, which leaves a height of 1200px.
        lp.height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(240f).toInt()
        emptyView.layoutParams = lp
        mAdapter.setEmptyView(emptyView)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.searchMaterials(keyword,mPage,branchId)
        }
        mAdapter.addChildClickViewIds(R.id.ivCheck)
        // Only taps on the check icon reach this listener, because ivCheck is the only child view
        // id registered.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            item.isChecked = !item.isChecked
            mAdapter.notifyItemChanged(position)
            if (!item.isChecked){
                mSelectedList.apply {
                    // Matching by id rather than by reference lets a freshly loaded copy of an
                    // item remove the entry stored from an earlier page or search, so the list
                    // never keeps a stale duplicate.
                    val selectedItem = mSelectedList.firstOrNull { it.id == item.id }
                    selectedItem?.let {
                        mSelectedList.remove(it)
                    }
                }
            }else{
                mSelectedList.add(item)
            }
            // The button label is refreshed after every toggle so it always shows the current
            // selection count.
            binding.btnSubmit.text = "确定(${mSelectedList.size}个)"
        }
        binding.btnSubmit.text = "确定(${mSelectedList.size}个)"
        binding.btnSubmit.setOnClickListener {
            val data = Intent()
            data.putParcelableArrayListExtra("data",mSelectedList)
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }

    fun searchGoodsSuccess(data: BaseReponse<InventoryDto>?){
        // A missing paging block gives page 1 and pageCount 0, which replaces the list and ends
        // load-more.
        val page = data?.meta?.paging?.pageIndex?:1
        val pageCount = data?.meta?.paging?.pageCount?:0
        // keep the check state of items that were already selected
        data?.data?.forEach {
            val selectedItem = mSelectedList.any { selected -> selected.id == it.id }
            it.isChecked = selectedItem
        }
        // Page 1 replaces the list, so a new keyword drops the old rows, while later pages are
        // appended.
        if (page == 1) {
            data?.data?.let { mAdapter.setNewInstance(it) }
        } else {
            data?.data?.let { mAdapter.addData(it) }
        }
        // For example, pageIndex 2 of 5 sets mPage to 3 for the next scroll load, while pageIndex
        // 5 of 5 ends load-more.
        if (page < pageCount){
            mPage = page + 1
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Only the load-more state changes, so the rows already shown stay in the list.
     */
    fun searchGoodsFail(){
        mAdapter.loadMoreModule.loadMoreFail()
    }

    private fun refreshLoadData(){
        mPage = 1
        mPresenter.searchMaterials(keyword,mPage,branchId)
    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit starts a new page-1 search, and the presenter disposes the request that is
        // still running.
        keyword = s.toString().trim()
        refreshLoadData()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun getTitleString(): String {
        return getString(R.string.choose_material)
    }

    override fun createViewBinding(): ActivitySearchMaterialBinding {
        return ActivitySearchMaterialBinding.inflate(layoutInflater)
    }

    override fun initPresenter(): SearchMaterialPresenter? {
        return SearchMaterialPresenter()
    }
}
