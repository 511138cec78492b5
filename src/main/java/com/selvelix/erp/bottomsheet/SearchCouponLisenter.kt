/*
 * Callback that receives a single MallCouponDto when an item is clicked.
 */
package com.selvelix.erp.bottomsheet

import com.selvelix.erp.bean.dto.MallCouponDto

interface SearchCouponLisenter {
    fun onItemClick(item: MallCouponDto)
}
