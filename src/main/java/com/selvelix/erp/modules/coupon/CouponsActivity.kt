/*
 * Shows a customer's coupons in a paged list. initData sends the first request, the adapter's
 * load-more callback requests later pages, and the presenter calls back into the success or
 * failure method. The page field is the shared cursor. It only advances after a successful
 * response reports more pages, so a failed load retries the same page. Tapping a coupon's
 * limit-service area toggles its expanded state when it has a comment.
 */
package com.selvelix.erp.modules.coupon

import android.os.Bundle
import com.selvelix.erp.R
import com.selvelix.erp.adapter.MallCouponInstanceAdapter
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.databinding.ActivityCouponsBinding
import com.selvelix.lib_base.base.MetaBean
import com.luck.picture.lib.utils.DoubleUtils

class CouponsActivity: VBaseMVPActivity<ActivityCouponsBinding, CouponPresenter>() {

    private var mCustomerId: Long? = null
    private val couponsAdapter by lazy { MallCouponInstanceAdapter() }
    private var page = 1

    override fun initData() {
        super.initData()

        // A missing extra yields 0, not null, so the request always carries a number.
        mCustomerId = intent?.getLongExtra("customerId", 0)

        mPresenter.getCustomerCoupons(mCustomerId, page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.recyclerView.adapter = couponsAdapter
        couponsAdapter.setEmptyView(R.layout.layout_empty_available_coupon)
        couponsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        couponsAdapter.addChildClickViewIds(R.id.llLimitServiceContainer)
        couponsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val coupon = couponsAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.llLimitServiceContainer -> {
                    val comment = coupon.mallCoupon?.comment
                    if (comment.isNullOrEmpty()) return@setOnItemChildClickListener
                    coupon.isExpand = !coupon.isExpand
                    // Passing payload 1 asks the adapter to rebind only this row as a partial
                    // update.
                    couponsAdapter.notifyItemChanged(position, 1)
                }
            }
        }

        couponsAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getCustomerCoupons(mCustomerId, page)
        }
    }

    /**
     * 获取承占卡券列表返回
     */
    fun getCustomerCouponsSuccess(data: ArrayList<MallCouponInstanceDto>?, meta: MetaBean?) {
        // Missing paging info counts as page 1 of 1, so the list is replaced and load-more ends.
        val pageIndex = meta?.paging?.pageIndex ?: 1
        val pageCount = meta?.paging?.pageCount ?: 1
        data?.let {
            if (pageIndex == 1) {
                couponsAdapter.setNewInstance(data)
            } else {
                couponsAdapter.addData(it)
            }
        }
        // For example, pageIndex 1 of pageCount 3 moves page to 2 for the next load-more. At 3 of
        // 3, loading ends with the footer hidden and page stays as it is.
        if (pageIndex < pageCount) {
            page++
            couponsAdapter.loadMoreModule.loadMoreComplete()
        } else {
            couponsAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * 获取承占卡券列表失败返回
     */
    fun getCustomerCouponsFail() {
        couponsAdapter.loadMoreModule.loadMoreFail()
    }

    override fun getTitleString() = "卡券"

    override fun createViewBinding() = ActivityCouponsBinding.inflate(layoutInflater)

    override fun initPresenter() = CouponPresenter()

}
