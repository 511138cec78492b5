/*
 * Recommended-formula row that carries a spray lab entry, typed
 * PROCESSING_LABOR_FORMULA_ITEM_TYPE.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.SprayIssueLabDto

class ProcessingLaborFormulaEntity constructor(val lab: SprayIssueLabDto? = null) :
    RecommandFormulaEntity(PROCESSING_LABOR_FORMULA_ITEM_TYPE) {
}
