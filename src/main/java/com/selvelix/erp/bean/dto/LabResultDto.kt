/*
 * Groups a result's lab documents and reference formulas, with both lists starting empty.
 */
package com.selvelix.erp.bean.dto

class LabResultDto {
    val documents = ArrayList<LabDocumentDto>()
    val formulas = ArrayList<ReferenceFormulaDto>()
}
