/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh layout, with items fed from a
 * BaseRecyclerViewModel and shown through a subclass-supplied BaseQuickAdapter. initUI builds the
 * adapter, its load-more module and the listeners, then may start a refresh. Pull-to-refresh
 * resets viewModel.page to 1 and calls lists(), while load-more calls lists() with the page as it
 * stands. initViewObservables turns view model live data into refresh and load-more end states. It
 * also binds the list to the adapter, which is assigned in initUI, so it must run after initUI or
 * the lateinit access throws.
 */
package com.selvelix.erp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.bindAdapter
import com.selvelix.erp.databinding.FragmentBaseRecyclerviewBinding
import com.selvelix.erp.scrollToTop
import com.selvelix.erp.setStateRefreshing
import com.selvelix.erp.widget.CustomLoadMoreView

abstract class BaseRecyclerViewFragment<T: Any,VM: BaseRecyclerViewModel<T>> :  VMBaseFragment<FragmentBaseRecyclerviewBinding, VM>() ,
    OnItemChildClickListener,  OnItemClickListener{
    /**
     * 适配器
     */
    lateinit  var mAdapter: BaseQuickAdapter<T,BaseViewHolder>

    /**
     * 事件点击 index
     */
    protected var clickIndex : Int = -1

    /**
     * header view
     */
    protected var headerView: View? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaseRecyclerviewBinding {
        return FragmentBaseRecyclerviewBinding.inflate(inflater, container, false)
    }

    /**
     * header Layout
     */
    open fun getHeaderLayoutId():Int{
        return -1
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // The default of -1 means no header, so only a positive layout id is inflated. Because a
        // root is passed, the layout is attached to headerContainer, and the returned view stored
        // in headerView is that container.
        if (getHeaderLayoutId() > 0) {
            headerView = View.inflate(context, getHeaderLayoutId(), binding?.headerContainer)
        }
        // The enable flags are read once here, so overriding them only has an effect before initUI
        // runs.
        binding?.refreshLayout?.setEnableRefresh(isRefreshEnable())
        //创建适配器
        mAdapter = getAdapter()
        //初始化Rv
        mAdapter.loadMoreModule.let {
            it.loadMoreView = CustomLoadMoreView()
            // Load-more fires when the list is scrolled to within 2 items of its end. It does not
            // fire while the first page is too short to fill the screen.
            it.preLoadNumber = 2
            it.isEnableLoadMoreIfNotFullPage = false
            it.isEnableLoadMore = isLoadMoreEnable()
        }
        mAdapter?.let {
            binding?.recyclerView?.apply {
                layoutManager = getRecyclerViewLayoutManager()
                adapter = it
                createItemDecoration()?.let {
                    addItemDecoration(it)
                }
                // Fixed size lets RecyclerView skip relayout of itself when adapter content
                // changes.
                setHasFixedSize(true)


            }
        }
        binding?.refreshLayout?.setOnRefreshListener {
            onRefresh()
        }
        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMoreData()
        }
        // autoRefresh triggers the refresh listener, so the first page loads through onRefresh
        // like a manual pull.
        if (isInitlizedLoad()){
            binding?.refreshLayout?.autoRefresh()
        }
    }

    open fun onRefresh() {
        // Resetting to page 1 and scrolling up before lists() makes a refresh replace the list
        // from the start. Load-more skips this step.
        viewModel?.page = 1
        binding?.recyclerView?.scrollToTop()
        viewModel?.lists()
    }

    //加载更多数据
    open fun onLoadMoreData(){
        viewModel?.lists()
    }


    override fun clickRefresh() {
        super.clickRefresh()
        binding?.refreshLayout?.autoRefresh()
    }

    fun startRefreshingImmediatly(){
        // onRefresh runs only when the call returns exactly false. With a null binding the
        // comparison is null == false, so nothing happens.
        if(binding?.refreshLayout?.setStateRefreshing(true) == false){
            onRefresh()
        }
    }

    override fun initViewObservables() {
        super.initViewObservables()
        viewModel?.apply {
            /**
             * 结束刷新
             */
            stopRefreshLiveData.observe(this@BaseRecyclerViewFragment, Observer {
                binding?.refreshLayout?.finishRefresh()
            })

            /**
             * 开始刷新
             */
            startRefreshLiveData.observe(this@BaseRecyclerViewFragment, Observer {
                if (it) {
                    binding?.refreshLayout?.autoRefresh()
                }
            })

            /**
             *  加载更多结果
             */
            isLoadMoreLiveData.observe(this@BaseRecyclerViewFragment, Observer {
                // A three-state value. Null marks a failed load, true means a page arrived and
                // more may follow, and false means the end was reached, with the end view kept
                // visible.
                if (it == null) {
                    mAdapter.loadMoreModule.loadMoreFail()
                } else if (it) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            })
            // When the view model's list is null, the adapter is never bound to data.
            list?.bindAdapter(mAdapter)
        }
        mAdapter.setOnItemChildClickListener(this@BaseRecyclerViewFragment)
        mAdapter.setOnItemClickListener(this@BaseRecyclerViewFragment)


    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions with no item, such as a click that arrives after the list shrank, are dropped.
        // In that case clickIndex keeps its previous value and the hooks are not called.
        if(mAdapter.getItemOrNull(position) == null){
            return
        }
        clickIndex = position
        onItemChildClick(view,position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Same guard as for child clicks. clickIndex is set before the hook so overrides can read
        // it.
        if(mAdapter.getItemOrNull(position) == null){
            return
        }
        clickIndex = position
        onItemClick(view,position)
    }

    /**
     * 创建RecyclerView.ItemDecoration
     *
     * @return null: no ItemDecoration to be added
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * RecyclerView: layoutManager
     *
     * @return LinearLayoutManager by default
     */
    open fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    abstract fun getAdapter():BaseQuickAdapter<T,BaseViewHolder>

    override fun initVariableId(): Int {
        return 1
    }

    open fun onItemChildClick(clickView: View, position: Int){

    }

    open fun onItemClick(view: View, position: Int){

    }

    /**
     * 是否初始化时自动刷新
     */
    open fun isInitlizedLoad():Boolean{
        // Returning false leaves the list empty until a refresh is started some other way, for
        // example by startRefreshingImmediatly or startRefreshLiveData.
        return true
    }

    /**
     * 是否包含刷新
     */
    open fun isRefreshEnable():Boolean{
        return true
    }

    /**
     * 是否加载更多
     */
    open fun isLoadMoreEnable():Boolean{
        return true
    }

}
