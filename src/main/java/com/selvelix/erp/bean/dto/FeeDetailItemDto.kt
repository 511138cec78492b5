/*
 * Holds one fee line for display: fee, rate and pre-discount titles plus the discounted amount,
 * the rate and the pre-discount amount. Constructor values are copied into mutable properties, and
 * all but feeText and afterAmount default to empty strings.
 */
package com.selvelix.erp.bean.dto

class FeeDetailItemDto(
    feeText: String?,
    rateTitle: String? = "",
    feeBeforeTitle: String? = "",
    afterAmount: String?,
    rate: String? = "",
    beforeAmount: String? = ""
) {
    /**
     * 原价标题
     */
    var feeTitle: String? = feeText
    /**
     * 折扣率标题
     */
    var rateTilte: String? = rateTitle
    /**
     * 折扣前费用标题
     */
    var feeBeforeTitle: String? = feeBeforeTitle
    /**
     * 折扣金额
     */
    var discountAfterAmount: String? = afterAmount
    /**
     * 折扣率
     */
    var discountRate: String? = rate
    /**
     * 算入折扣的费用
     */
    var discountBeforeAmount: String? = beforeAmount
}
