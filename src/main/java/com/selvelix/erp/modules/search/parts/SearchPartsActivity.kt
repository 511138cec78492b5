/*
 * Lets the user look up parts by keyword, pick several and return them. Each edit of the search
 * field, and each time the screen comes to the front, sends the trimmed text to the presenter,
 * which answers through searchSuccess by replacing the result list. Tapping a result copies it
 * into a second adapter unless a part with the same id is already there. Confirm returns that
 * second adapter's data. The presenter is attached in initData and detached in onDestroy.
 */
package com.selvelix.erp.modules.search.parts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.adapter.SearchPartsAdapter
import com.selvelix.erp.base.BaseActivity
import com.selvelix.erp.bean.dto.GoodsDto
import com.selvelix.erp.modules.add.parts.AddPartsActivity

/**
 * 配件查询（旧版，ButterKnife 绑定：SearchPartsActivity_ViewBinding）：按关键字查询配件，点选的配件列在
 * 上方，"确定" 把所选配件作为 "goods" 带回。
 */
class SearchPartsActivity : BaseActivity(), TextWatcher {
    /**
     * These lateinit views must be bound before initView runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText
    lateinit var rvSelected: RecyclerView
    lateinit var rvSearch: RecyclerView
    lateinit var tvAddParts: TextView
    lateinit var contentView: ViewGroup

    private val mPresenter = SearchPartsPresenter()
    /**
     * Both lists use the same adapter type: this one holds the search results, mSelectedAdapter
     * the picked parts that confirm returns.
     */
    private val mSearchAdapter = SearchPartsAdapter()
    private val mSelectedAdapter = SearchPartsAdapter()

    override fun getLayoutId(): Int = R.layout.activity_search_parts

    override fun getTitleString(): String = "配件查询"

    override fun initData() {
        super.initData()
        // The presenter is attached before its first request and stays attached until onDestroy.
        mPresenter.attachMV(this, rxManager)
        mPresenter.getChargeMethod()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        editText.addTextChangedListener(this)
        rvSearch.layoutManager = LinearLayoutManager(this)
        rvSearch.adapter = mSearchAdapter
        rvSelected.layoutManager = LinearLayoutManager(this)
        rvSelected.adapter = mSelectedAdapter
        mSearchAdapter.setOnItemClickListener { _, _, position ->
            val item = mSearchAdapter.getItem(position)
            // Picks are deduplicated by id, so tapping the same part twice lists it once.
            if (mSelectedAdapter.data.none { it.id == item.id }) mSelectedAdapter.addData(item)
            // The picked list is revealed by the first pick and is not hidden again here.
            contentView.visibility = View.VISIBLE
        }
        setToolBarRightText(getString(R.string.confirm)) {
            // The adapter data is copied into an ArrayList because putParcelableArrayListExtra
            // takes that type.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("goods", ArrayList(mSelectedAdapter.data)))
            finish()
        }
    }

    /** Also runs on the return from AddPartsActivity, so a part just created is listed. */
    override fun onResume() {
        super.onResume()
        // This also runs the screen's first search, with whatever the field holds, trimmed.
        mPresenter.searchParts(editText.text.toString().trim())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Every edit, clearing included, starts a search, e.g. " bolt " searches "bolt".
        mPresenter.searchParts(s.toString().trim())
    }

    fun searchSuccess(data: ArrayList<GoodsDto>?) {
        // The whole result list is replaced, not appended to.
        mSearchAdapter.setList(data)
    }

    fun addParts() {
        // No result is read back; the new part appears through the search in onResume.
        jumpToActivity(AddPartsActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachMV()
    }
}
