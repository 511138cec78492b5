/*
 * Holds a goods entry's branch, count, amounts with and without tax rate, and prices, all starting
 * at zero.
 */
package com.selvelix.erp.bean.dto

import java.math.BigDecimal

/**
 * 商品信息
 */
class GoodsInfoDto {
    var branch: CloudBranchDto? = null
    var count: BigDecimal = BigDecimal.ZERO
    var amount: BigDecimal = BigDecimal.ZERO
    var amountWithoutTaxRate: BigDecimal = BigDecimal.ZERO
    var defaultPrice: BigDecimal = BigDecimal.ZERO
    var price: BigDecimal? = BigDecimal.ZERO
}
