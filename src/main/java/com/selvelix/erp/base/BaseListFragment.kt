/*
 * Abstract base fragment that shows a paged, pull-to-refresh list: subclasses supply the adapter
 * and the Rx observable for one page, and this class drives the paging. initUI configures the
 * adapter, its load-more footer and the click and refresh listeners. The autoRefresh in onResume,
 * the refresh gesture and clickRefresh all end in onRefresh, which resets page to 1 and calls
 * loadDatas. loadDatas cancels the previous request and passes the result to
 * queryAllMessagesSuccess or queryAllMessagesFail, which use the paging meta to decide between
 * replacing and appending data and whether more pages remain. The page counter is shared state: it
 * advances only after a successful page and is read by getParams and the failure handler.
 */
package com.selvelix.erp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentListBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.BaseReponse
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 基础列表
 */
abstract class BaseListFragment<T, P : BasePresenter<*>> : VBaseMVPFragment<FragmentListBinding, P>(), View.OnClickListener {

    //用于在数据列表之前显示
    protected var headerView: View? = null

    /**
     * Handle of the request in flight; loadDatas disposes it before starting another, so an older
     * response cannot land after a newer request, such as a refresh made during a load-more.
     */
    protected var lastDisposable: Disposable? = null

    /**
     * Assigned in initUI; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    /**
     * Next page to request, counted from 1; onRefresh resets it, and it advances only when the
     * response reports more pages.
     */
    var page = 1

    /**
     * Position of the last handled click, -1 until one happens; it is set after the handler
     * returns, so during the handler it still holds the previous click.
     */
    var clickPositionIndex = -1

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads from page 1 through the refresh
        // listener.
        binding?.smartRefreshLayout?.autoRefresh()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListBinding {
        return FragmentListBinding.inflate(inflater, container, false)
    }

    abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * 用于在数据列表之前显示  getHeaderLayoutResId <=0 表示没有
     */
    open fun getHeaderLayoutResId(): Int {
        // Returning 0 or less means no header; initUI inflates one only for ids above 0.
        return -1
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        var headerID = getHeaderLayoutResId()
        if (headerID > 0) {
            // Using headerContainer as the root attaches the header to that container, so it sits
            // outside the adapter's rows.
            headerView = View.inflate(context, getHeaderLayoutResId(), binding?.headerContainer)
        }
        // The adapter is configured before it is stored. preLoadNumber 2 starts load-more when 2
        // items remain, and turning off the not-full-page option stops load-more from firing when
        // the first page does not fill the screen.
        var mAdapter = getAdapter()
        val loadMoreModule: BaseLoadMoreModule = mAdapter.loadMoreModule
        loadMoreModule.loadMoreView = CustomLoadMoreView()
        loadMoreModule.preLoadNumber = 2
        loadMoreModule.isEnableLoadMoreIfNotFullPage  = false
        this.mAdapter = mAdapter
        binding?.recyclerView?.adapter = mAdapter
        getItemDecoration()?.let { binding?.recyclerView?.addItemDecoration(it)  }
        setLisenters()
    }

    override fun clickRefresh() {
        super.clickRefresh()
        onRefresh()
    }

    /**
     * 点击刷新
     */
    fun onRefresh() {
        // Scrolls to the top first so the reloaded first page is shown from its start.
        binding?.recyclerView?.scrollToPosition(0)
        page = 1
        loadDatas()
    }

    /**
     * 子类重写此方法，加载数据
     */
    open fun loadDatas() {
        lastDisposable?.dispose()
        // When getObservable returns null, no request is made and the refresh indicator is not
        // finished here.
        getObservable()
            ?.compose(RxHelper.applySchedulers())
            ?.subscribe(object : BaseObserver<T>(mRxManger) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    lastDisposable = d
                }

                override fun onSuccess(response: BaseReponse<T>?) {
                    super.onSuccess(response)

                    queryAllMessagesSuccess(response)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    queryAllMessagesFail(message,code)
                }
            })
    }

    abstract fun getObservable(): Observable<BaseReponse<T>>?

    private fun setLisenters() {
        binding?.smartRefreshLayout?.setOnRefreshListener(OnRefreshListener { onRefresh() })
        mAdapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener { loadDatas() })

        // Only views with id ivMore inside an item raise child clicks.
        mAdapter.addChildClickViewIds(R.id.ivMore)
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            if (com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
                return@OnItemChildClickListener
            }
            // Positions with no backing data item are ignored.
            if (mAdapter.getItemOrNull(position) == null) return@OnItemChildClickListener
            onItemChildClick(adapter as BaseQuickAdapter<Any, BaseViewHolder>, view, position)
            clickPositionIndex = position
        })

        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            if (com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
                return@OnItemClickListener
            }
            if (mAdapter.getItemOrNull(position) == null) return@OnItemClickListener

            onItemClick(adapter, view, position)
            clickPositionIndex = position
        })

    }

    /**
     * 子item的点击事件
     */
    open fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {}

    /**
     * item的点击事件
     */
    open fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
    /**
     * Missing paging meta counts as page 1 of 0, so the list is replaced and load-more ends. With
     * pageIndex 1 and pageCount 3, the list is replaced and page becomes 2. With pageIndex 3 and
     * pageCount 3, the items are appended and loadMoreEnd hides further loading.
     */
    fun queryAllMessagesSuccess(response: BaseReponse<T>?) {
        val datas = response?.data
        val paging = response?.meta?.paging
        val pageIndex = paging?.pageIndex ?:1
        val pageCount = paging?.pageCount ?:0

        if (pageIndex == 1) {
            if (datas == null || datas.isEmpty()) {
                showNoContentView(getNoContentString(), getNoContentType())
            } else {
                hideNoContentView()
            }
        } else {
            hideNoContentView()
        }

        if (pageIndex == 1) {
            // finishRefresh(0) stops the spinner at once. A null data list leaves the old items in
            // place, although the empty view is still shown.
            binding?.smartRefreshLayout?.finishRefresh(0)
            datas?.let { mAdapter.setNewInstance(it) }
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
            datas?.let { mAdapter.addData(it) }

        }
        // The local counter is incremented rather than copied from pageIndex, so it stays correct
        // only while pages arrive in order.
        if (pageIndex < pageCount) {
            page++
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * The local page counter, not the response, tells a first-page failure from a load-more
     * failure. The error view appears only when the list is empty, so a failed refresh keeps the
     * earlier items visible.
     */
    fun queryAllMessagesFail(message: String?,code:String? = "") {
        if (page == 1) {
            binding?.smartRefreshLayout?.finishRefresh(false)
            if (mAdapter.data.isEmpty()) {
                showErrorView(message,code)
            }
        } else {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onClick(v: View?) {
        // The base handling ends at this fast double-tap filter and does nothing else.
        if (com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
            return
        }
    }

    override fun onDestroyView() {
        // Ends the subscriptions held by mRxManger before the view and its binding are torn down.
        mRxManger?.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Query map for one page: pageIndex from the current counter and a fixed pageSize of 20. For
     * example, after two successful pages, pageIndex is 3.
     */
    open fun getParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["pageIndex"] = page.toString()
        params["pageSize"] = "20"
        return params
    }

    /**
     * The text and type passed to showNoContentView when the first page comes back empty.
     */
    open fun getNoContentString(): String? = context?.getString(R.string.empty_search)

    open fun getNoContentType(): String = "news_empty"

}
