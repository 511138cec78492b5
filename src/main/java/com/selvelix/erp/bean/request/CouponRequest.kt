/*
 * Mutable request holder whose validityDays and count are kept as strings rather than numbers.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.MallCouponDto

/**
 * 发券请求中的一种券：券、有效天数与张数
 */
class CouponRequest {
    var mallCoupon: MallCouponDto? = null
    var validityDays: String? = null
    var count: String? = null
}
