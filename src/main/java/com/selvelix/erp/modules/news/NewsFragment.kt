/*
 * Shows a paged list of business-category notifications and opens the receivable record behind an
 * item. The fragment asks NewsPresenter for pages, and the presenter calls back
 * queryAllMessagesSuccess or queryAllMessagesFail, which fill the adapter and end the refresh
 * layout's refresh and load-more states. The page field is shared state: refresh resets it to 1,
 * load-more requests its current value, and it moves forward only after a successful response
 * reports that more pages remain. Tapping an item's cashier view asks the presenter for receivable
 * details, which come back through receivableSuccess to choose the next screen.
 */
package com.selvelix.erp.modules.news

import com.selvelix.lib_base.enums.NotificationCategory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvelix.erp.R
import com.selvelix.erp.adapter.NewsAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.dto.UserMessageDto
import com.selvelix.erp.databinding.FragmentNewsBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.receivable.ReceivableDetailActivity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ScreenUtils
import com.selvelix.lib_base.base.BaseReponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 消息中心
 */
class NewsFragment : VBaseMVPFragment<FragmentNewsBinding,NewsPresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NewsFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * The adapter is built with the same category code that NewsPresenter sends with every query.
     */
    private val mAdapter:NewsAdapter by lazy {
        NewsAdapter(NotificationCategory.TYPE_BUS.code)
    }
    /**
     * Next page to request. It starts at 1, onRefresh resets it and queryAllMessagesSuccess
     * advances it.
     */
    private var page = 1

    /**
     * Divider thickness in pixels (1dp). getItemOffsets reserves this space and onDraw paints it.
     */
    private val mDividerHeight = ScreenUtils.dp2px(1f).toInt()
    private val dp20 = ScreenUtils.dp2px(20f).toInt()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the reload. autoRefresh puts the layout into refreshing,
        // which calls the listener's onRefresh below and so requests page 1.
        mPresenter.markUserAudiatll()
        binding?.smartRefreshLayout?.autoRefresh()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewsBinding {
        return FragmentNewsBinding.inflate(inflater,container,false)
    }

    override fun initPresenter(): NewsPresenter {
        return NewsPresenter()
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.smartRefreshLayout?.setEnableRefresh(true)
        binding?.smartRefreshLayout?.setEnableLoadMore(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = mAdapter
        // Reserves a 1dp gap under each row and paints it as a grey strip inset 20dp from both
        // sides.
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = mDividerHeight
            }

            private val gapPaint: Paint by lazy{
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ResUtils.getColor(R.color.color_f0f0f0))
                paint
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                c.save()
                var left: Int
                var right: Int
                var top: Int
                var bottom: Int
                val childCount = parent.childCount
                // With a single visible row no strip is drawn. From two rows on, every visible row
                // gets one, the last row included.
                if (childCount == 1) {
                    c.restore()
                    return
                }
                for (i in 0 until childCount) {
                    val child: View = parent.getChildAt(i)
                    val params: RecyclerView.LayoutParams =
                        child.layoutParams as RecyclerView.LayoutParams
                    // The strip spans the child's bottom margin edge down by mDividerHeight. That is
                    // the space getItemOffsets reserved, inset 20dp on each side.
                    top = child.bottom + params.bottomMargin
                    bottom = top + mDividerHeight
                    left = dp20
                    right = parent.width - dp20
                    val rect = Rect(left, top, right, bottom)
                    c.drawRect(rect, gapPaint)
                }
                c.restore()
            }
        })
        setLisenters()
    }

    override fun clickRefresh() {
        // Retry from the error view restarts from page 1.
        super.clickRefresh()
        onRefresh()
    }

    fun onRefresh(){
        page = 1
        mPresenter.queryAllMessages(page)
    }

    private fun setLisenters(){
        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@NewsFragment.onRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests page without changing it. queryAllMessagesSuccess moves it forward only
                // when the response says more pages exist.
                mPresenter.queryAllMessages(page)
            }

        })

        // Only taps on the tvCashier child view open details, and a position with no item is
        // ignored.
        mAdapter.addChildClickViewIds(R.id.tvCashier)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            mPresenter.receivableDetail(item.detailId)
        }
    }

    fun receivableSuccess(receivableDto: ReceivableDto) {
        //付款待审核
        val toEntry = if (receivableDto.isReceivedMoney()==true){
            // When isReceivedMoney() returns true, ReceivableDetailActivity opens. When it returns
            // false or null, CommonDialogActivity opens.
            ReceivableDetailActivity::class.java
        }else{
            CommonDialogActivity::class.java
        }
        val bundle = Bundle()
        // The "type" extra is added only when the result is exactly false, so a null result
        // reaches CommonDialogActivity without it.
        if (receivableDto.isReceivedMoney()==false) {
            bundle.putString("type","receivable")
        }
        bundle.putParcelable("receivableDto", receivableDto)
        jumpToActivity(toEntry,bundle)
    }
    fun queryAllMessagesSuccess(baseResponse: BaseReponse<UserMessageDto>?) {
        val baseResponseList = baseResponse?.data
        val meta = baseResponse?.meta
        val paging = meta?.paging
        // Missing paging metadata gives pageIndex 0 and pageCount 0. That takes the load-more
        // branch below and then marks no more data.
        val pageIndex: Int = paging?.pageIndex ?: 0
        val lastPageIndex: Int = paging?.pageCount ?: 0
        // Page 1 replaces the list and ends the refresh. Any other index appends to the list and
        // ends load-more.
        if (pageIndex == 1) {
            binding?.smartRefreshLayout?.finishRefresh(true)
            if (baseResponseList != null) {
                mAdapter.setNewInstance(baseResponseList)
            }
        } else {
            binding?.smartRefreshLayout?.finishLoadMore(true)
            if (baseResponseList != null) {
                mAdapter.addData(baseResponseList)
            }
        }
        // The empty view is shown only when the first page comes back null or empty. Later pages
        // always hide it.
        if (pageIndex == 1) {
            if (baseResponseList.isNullOrEmpty()) {
                showNoContentView(
                    getString(R.string.empty_news),
                    "news_empty"
                )
            } else {
                hideNoContentView()
            }
        } else {
            hideNoContentView()
        }
        // Example with pageCount 3: after pageIndex 1, page becomes 2; after 2 it becomes 3; at 3,
        // load-more is closed with no more data.
        if (pageIndex < lastPageIndex) {
            page += 1
        } else {
            binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    fun queryAllMessagesFail(msg: String?) {
        // This branches on the local page, not on a response index. A failed first page shows the
        // error view only if the adapter holds no rows, so rows already shown stay visible.
        if (page == 1) {
            binding?.smartRefreshLayout?.finishRefresh(false)
            val loadDatas = mAdapter.data
            if (loadDatas.isNullOrEmpty()) {
                showErrorView(msg)
            }
        } else {
            binding?.smartRefreshLayout?.finishLoadMore(false)
        }
    }
}
