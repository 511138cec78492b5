/*
 * Builds a new FormulaGoodsDto from a paint line's colour layer, goods and weight, sharing the
 * same object references.
 */
package com.selvelix.erp.bean.dto

fun WorkOrderPaintDto.toFormulaGoods(): FormulaGoodsDto {
    return FormulaGoodsDto().apply {
        colorLayer = this@toFormulaGoods.colorLayer
        goods = this@toFormulaGoods.goods
        weight = this@toFormulaGoods.weight
    }
}
