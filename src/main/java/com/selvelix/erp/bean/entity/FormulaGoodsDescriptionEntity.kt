/*
 * Carries an optional vehicle spec string and a goods count that defaults to -1.
 */
package com.selvelix.erp.bean.entity

class FormulaGoodsDescriptionEntity(
        val vehicleSpecString: String? = null,
        val goodsCount: Int = -1) : FormulaEntity()
