/*
 * Fixed set of coupon instance states, each paired with a one-letter code.
 */
package com.selvelix.erp.bean.dto

enum class MallCouponInstanceStatus(val code: String) {
    AVAILABLE("A"), SHARING("S"), CHECKED("C"), EXPIRED("E"), DISABLED("D")
}
