/*
 * Mutable holder for one purchase line: goods and specification, inventory, prices, counts and
 * stock-in progress. Price, service price and remaining inventory count default to zero. The other
 * counts and the pre-tax figures may be null.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal

class PurchaseGoodsDto {
    var id: Long? = null
    var goods: GoodsDto? = null
    var goodsSpecification: GoodsSpecificationDto? = null
    var inventory: InventoryDto?=null
    var price: BigDecimal =BigDecimal.ZERO
    var count: BigDecimal? = null
    var stockedCount: BigDecimal? = null
    var warehouseShelf: String? = null
    var servicePrice: BigDecimal = BigDecimal.ZERO
    var preTaxPrice: BigDecimal? = null
    var preTaxAmount: BigDecimal? = null
    var comment: String? = null
    var stockInProgress: CommonTypeBean?=null
    var remainingInventoryCount: BigDecimal = BigDecimal.ZERO
    var stockedOutCount: BigDecimal?= null
}
