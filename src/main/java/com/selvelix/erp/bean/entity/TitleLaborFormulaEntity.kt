/*
 * Title row for recommended formulas. The location defaults to TOP, and the suggestion button is
 * hidden by default.
 */
package com.selvelix.erp.bean.entity

class TitleLaborFormulaEntity constructor(
    val title: String,
    val subTitle: String? = null,
    val location: UILocation = UILocation.TOP,
    val hideSuggestionButton: Boolean = true
) :
    RecommandFormulaEntity(TITLE_LABOR_FORMULA_ITEM_TYPE) {
}
