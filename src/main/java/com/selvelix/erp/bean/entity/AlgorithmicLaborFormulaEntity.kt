/*
 * Bundles a reference formula with an optional location and mutable collapsed and checked flags,
 * and passes 5 to its parent constructor.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.ReferenceFormulaDto

class AlgorithmicLaborFormulaEntity(
        val formula: ReferenceFormulaDto,
        val location: UILocation? = null,
        var isCollapsed: Boolean? = null,
        var isChecked: Boolean = false) : RecommandFormulaEntity(5)
