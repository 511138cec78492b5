/*
 * Holds the extra price set and usage flags of a goods specification: every price is a BigDecimal
 * that starts at zero, and every flag starts as null.
 */
package com.selvelix.erp.bean.dto

import java.math.BigDecimal

class GoodsSpecificationAdditionDto {
    var id: Long? = null
    var purchasePrice1: BigDecimal = BigDecimal.ZERO
    var purchasePrice2: BigDecimal = BigDecimal.ZERO
    var purchasePrice3: BigDecimal = BigDecimal.ZERO
    var salePriceLowest: BigDecimal = BigDecimal.ZERO
    var salePrice1: BigDecimal = BigDecimal.ZERO
    var salePrice2: BigDecimal = BigDecimal.ZERO
    var salePrice3: BigDecimal = BigDecimal.ZERO
    var servicePrice: BigDecimal = BigDecimal.ZERO

    /**
     * Unlike the prices, these flags have no default, so readers must handle null as not set.
     */
    var defaultPurchase: FlagStatus? = null
    var defaultSale: FlagStatus? = null
    var defaultService: FlagStatus? = null
    var defaultStockTaking: FlagStatus? = null
    var defaultStockTransfer: FlagStatus? = null
}
