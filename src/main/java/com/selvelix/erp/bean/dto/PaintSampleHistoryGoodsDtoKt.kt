/*
 * Turns a history goods entry into a work-order paint or a formula goods object by copying weight,
 * colour layer and goods into a new instance; the id is not carried over.
 */
@file:JvmName("PaintSampleHistoryGoodsDtoKt")

package com.selvelix.erp.bean.dto

//以下是PaintSampleHistoryGoodsDto的转换
fun PaintSampleHistoryGoodsDto.toWorkOrderPaint(): WorkOrderPaintDto {
    val paint = WorkOrderPaintDto()
    paint.weight = weight
    paint.colorLayer = colorLayer
    paint.goods = goods
    return paint
}

fun PaintSampleHistoryGoodsDto.toFormulaGoodsDto(): FormulaGoodsDto {
    val goods = FormulaGoodsDto()
    goods.weight = weight
    goods.colorLayer = colorLayer
    goods.goods = this.goods
    return goods
}
