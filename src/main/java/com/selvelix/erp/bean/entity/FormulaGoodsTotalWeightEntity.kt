/*
 * Holds a list of weight strings with an optional star level.
 */
package com.selvelix.erp.bean.entity

class FormulaGoodsTotalWeightEntity(
        val weights: List<String>,
        val starLevel: String? = null) : FormulaEntity()
