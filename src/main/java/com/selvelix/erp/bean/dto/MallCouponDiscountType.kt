/*
 * Lists coupon discount types, each tagged with a short message code.
 */
package com.selvelix.erp.bean.dto

enum class MallCouponDiscountType(
        val messageCode: String
) {
    COMMON(
            "C"
    ),
    MAINTENANCE(
            "MTN"
    ),
    GOODS(
            "GDS"
    );
}
