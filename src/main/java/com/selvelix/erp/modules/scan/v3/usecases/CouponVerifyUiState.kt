/*
 * Immutable snapshot of a coupon check: fetched coupon, error text, verification outcome.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.bean.dto.MallCouponInstanceDto

data class CouponVerifyUiState(
    val mallCouponInstanceDto: MallCouponInstanceDto? = null,
    val error: String? = null,
    val verifySuccess: Boolean? = null
)
