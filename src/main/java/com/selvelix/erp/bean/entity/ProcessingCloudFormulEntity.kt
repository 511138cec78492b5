/*
 * Recommended-formula row that carries a cloud spray formula, typed
 * PROCESSING_CLOUD_FORMULA_ITEM_TYPE.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.SprayCloudFormulaDto

class ProcessingCloudFormulEntity constructor(val sprayCloudFormulaDto: SprayCloudFormulaDto? = null) :
    RecommandFormulaEntity(PROCESSING_CLOUD_FORMULA_ITEM_TYPE) {
}
