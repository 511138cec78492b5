/*
 * Lists coupon discount methods with code and index; index runs opposite to declaration order.
 */
package com.selvelix.erp.bean.dto

enum class MallCouponDiscountMethod(
        val messageCode: String
        ,
        val index: Int

) {
    COMMON(
            "C",
            3
    ),
    FIXED(
            "F",
            2
    ),
    PERCENTAGE(
            "P",
            1
    );
}
