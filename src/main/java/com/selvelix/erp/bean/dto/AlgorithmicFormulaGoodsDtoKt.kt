/*
 * Copies a formula goods line into a fresh ReferenceFormulaGoodsDto, seeding adjustWeight with the
 * same weight and leaving the id uncopied.
 */
@file:JvmName("AlgorithmicFormulaGoodsDtoKt")

package com.selvelix.erp.bean.dto

fun AlgorithmicFormulaGoodsDto.toCreateFormulaGoods(): ReferenceFormulaGoodsDto {
    val result = ReferenceFormulaGoodsDto()
    result.colorLayer = colorLayer
    result.goods = goods
    result.weight = weight
    result.adjustWeight = weight
    result.serialNo = serialNo
    return result
}
