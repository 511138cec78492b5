/*
 * Pairs one formula goods item with its display type and an optional star level.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.FormulaGoodsDto

class FormulaGoodsEntity(
        val goods: FormulaGoodsDto,
        val goodsType: GoodsDisplayType,
        val starLevel: String? = null) : FormulaEntity()
