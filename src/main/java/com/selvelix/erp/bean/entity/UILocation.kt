/*
 * Placement values, used by TitleLaborFormulaEntity.location, which defaults to TOP.
 */
package com.selvelix.erp.bean.entity

enum class UILocation {
    TOP, MEDIUM, BOTTOM,ALL
}
