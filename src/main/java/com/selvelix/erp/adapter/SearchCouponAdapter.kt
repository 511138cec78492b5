/*
 * Shows each MallCouponDto as a row of item_search_coupon_layout holding only the coupon name. The
 * LoadMoreModule marker turns on the library's load-more paging for this adapter.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MallCouponDto

/**
 * Coupon search list (ChooseCouponFragment): one row per coupon, showing its name.
 */
class SearchCouponAdapter :
    BaseQuickAdapter<MallCouponDto, BaseViewHolder>(R.layout.item_search_coupon_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MallCouponDto) {
        // Only the name is bound; a null name is passed to setText as it is.
        holder.setText(R.id.tvCouponName, item.name)
    }
}
