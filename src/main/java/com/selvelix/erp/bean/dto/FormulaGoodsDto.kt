/*
 * Describes one blended goods entry: its goods, color layer, direction, and weight before and
 * after adjustment.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.toBigDecimalOrZero
import com.selvelix.lib_base.toDecimal2

import java.math.BigDecimal

/**
 * 调配商品
 */
class FormulaGoodsDto {
    var serialNo: String? = null
    //调前数量
    var weight: String? = null
    //调后数量
    var adjustWeight: String? = null
    var direction: String? = null
    var goods: SprayGoodsDto? = null
    var colorLayer: LookupDto? = null

    /**
     * Adjusted weight minus original weight, each read through toBigDecimalOrZero and then passed
     * to toDecimal2; for example, weight "10" and adjustWeight "12.5" give 2.5.
     */
    val diff: BigDecimal
        get() = adjustWeight.toBigDecimalOrZero().subtract(weight.toBigDecimalOrZero()).toDecimal2()

}
