/*
 * Pairs a formula code with its list of per-angle incline entries.
 */
package com.selvelix.erp.bean.dto

class InclineResDto {
    var formulaCode: String? = null
    val incline: MutableList<InclineDto> = mutableListOf()
}
