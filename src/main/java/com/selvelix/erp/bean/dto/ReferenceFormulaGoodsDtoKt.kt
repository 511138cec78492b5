/*
 * Builds a new FormulaGoodsDto from a reference line, copying colour layer, goods, weight,
 * adjustWeight, direction and serial number; id and colorEffect are not carried over.
 */
package com.selvelix.erp.bean.dto

/**
 * @PackageName: com.selvelix.erp.bean.dto
 */

 fun ReferenceFormulaGoodsDto.toCreateFormulaGoods():FormulaGoodsDto{
     val formulaGoodsDto = FormulaGoodsDto()
     formulaGoodsDto.colorLayer = colorLayer
     formulaGoodsDto.goods = goods
     formulaGoodsDto.weight = weight
     formulaGoodsDto.adjustWeight = adjustWeight
     formulaGoodsDto.direction = direction
     formulaGoodsDto.serialNo = serialNo
    return formulaGoodsDto
}
