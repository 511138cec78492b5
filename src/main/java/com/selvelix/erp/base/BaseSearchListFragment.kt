/*
 * Search screen fragment. Each edit of the input resets the search to page 1, stores the trimmed
 * keyword on the adapter for highlighting, and runs searchList(). searchList() disposes the
 * previous request, subscribes to the subclass's Observable, and then either replaces or appends
 * the adapter's data depending on the page index in the response. Load-more runs searchList()
 * again with mPage as the last success left it. Failures go to searchFail, which uses mPage to
 * decide between a load-more failure and the error view.
 */
package com.selvelix.erp.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentBaseSearchListBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.BaseReponse
import com.luck.picture.lib.utils.DoubleUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.HashMap

/**
 * 模糊搜索列表
 */
abstract class BaseSearchListFragment<T, P : BasePresenter<*>> :
    VBaseMVPFragment<FragmentBaseSearchListBinding, P>() {

    /**
     * Built from the subclass's adapter on first access. Load-more fires when 2 items remain and
     * doesn't trigger while the first page doesn't fill the screen.
     */
    val mAdapter: BaseSearchListAdapter<T> by lazy {
        getAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.preLoadNumber = 2
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }
    protected var mPage = 1
    /**
     * Position of the last click that passed the null and double-click checks; it is set before
     * onItemClick runs.
     */
    protected var lastPosition = -1
    private var lastDisposable:Disposable? = null

    override fun initData() {
        super.initData()
        binding?.clearEditText?.getInputView()?.isFocusable = true
        binding?.clearEditText?.getInputView()?.isFocusableInTouchMode = true
        binding?.clearEditText?.getInputView()?.requestFocus()
        // Focus and the keyboard are requested first so the user can type at once. onRefresh then
        // runs the first search with whatever the input holds, which may be empty.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        onRefresh()
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.clearEditText?.setHintTextString(getSearchHintString())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        binding?.clearEditText?.addTextChangedLisenter(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                onRefresh()
            }
        })
        // Load-more calls searchList directly and keeps mPage as the last success left it, rather
        // than resetting it.
        mAdapter.loadMoreModule.setOnLoadMoreListener { searchList() }
        binding?.tvCancel?.setOnClickListener {
            (activity as? CommonDialogActivity)?.closeActivity()
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Quick repeat taps are ignored so that onItemClick doesn't run twice for one gesture.
            if (DoubleUtils.isFastDoubleClick())
                return@setOnItemClickListener
            lastPosition = position
            onItemClick(view, position)
        }
    }

    private fun onRefresh() {
        // Resets mPage before searchList so that getParams, if the subclass's Observable reads it,
        // asks for page 1.
        mPage = 1
        val keywordString: String? =  (binding?.clearEditText?.getInputString() ?: "").trim()
        mAdapter.keyword = keywordString
        searchList()
    }

    protected open fun searchList() {
        lastDisposable?.dispose()
        getSearchObservable()
            ?.compose(RxHelper.applySchedulers())
            ?.subscribe(object : BaseObserver<T>(mRxManger) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    lastDisposable = d
                }

                override fun onSuccess(response: BaseReponse<T>?) {
                    super.onSuccess(response)
                    val data = response?.data
                    // Missing paging metadata gives pageIndex 0, which takes the non-first-page
                    // path: the no-content view is hidden, the data is appended and load-more
                    // ends.
                    val pageIndex = response?.meta?.paging?.pageIndex ?: 0
                    val pageCount: Int = response?.meta?.paging?.pageCount ?: 0
                    if (pageIndex == 1) {
                        if (data.isNullOrEmpty()) showNoContentView(
                            getNoContentString(),
                            getNoContentType()
                        ) else hideNoContentView()
                    } else hideNoContentView()
                    // Null data leaves the adapter as it is, while an empty first-page list still
                    // replaces it and clears earlier results.
                    if (data != null) {
                        if (pageIndex == 1) {
                            mAdapter.setNewInstance(data)
                        } else mAdapter.addData(data)
                    }
                    // Example: pageIndex 1 of 3 moves mPage to 2 and lets load-more fire again,
                    // while page 3 of 3 ends load-more.
                    if (pageIndex < pageCount) {
                        mPage++
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else mAdapter.loadMoreModule.loadMoreEnd(false)
                }

                override fun onFailure(type: String?, message: String?) {
                    super.onFailure(type, message)
                    searchFail(message)
                }
            })
    }

    fun searchFail(message: String?) {
        // An mPage above 1 means at least one page has loaded, so the failure is shown on the
        // load-more row. On page 1 the error view appears only when the adapter holds no data.
        if (mPage > 1) mAdapter.loadMoreModule.loadMoreFail() else {
            if (mAdapter.data.isNullOrEmpty()) showErrorView(message)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBaseSearchListBinding {
        return FragmentBaseSearchListBinding.inflate(inflater, container, false)
    }

    open fun getSearchHintString(): String = ""
    open fun getNoContentString(): CharSequence? =
        context?.getString(R.string.empty_search)

    open fun getNoContentType(): String = "search_empty"

    abstract fun getSearchObservable():Observable<BaseReponse<T>>?
    open fun onItemClick(view: View, position: Int) {
    }

    abstract fun getAdapter(): BaseSearchListAdapter<T>

    open fun getParams(): HashMap<String, String> {
        // The page size is fixed at 20, and quickSearch carries the trimmed input, or an empty
        // string when the binding is gone.
        return hashMapOf("pageIndex" to mPage.toString(), "pageSize" to "20", "quickSearch" to (getKeywordString()?:""))
    }

    /** The property form of [getParams], for the subclasses that read it as one. */
    protected val params: HashMap<String, String>
        /**
         * The JvmName keeps this getter's JVM name from clashing with getParams().
         */
        @JvmName("paramsProperty") get() = getParams()

    protected fun getKeywordString(): String?{
        // Returns null when the binding is gone, which getParams turns into an empty string.
        return (binding?.clearEditText?.getInputString())?.trim()
    }
}
