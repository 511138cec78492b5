/*
 * Lists three formula tab kinds, each with a fixed title string.
 */
package com.selvelix.erp.modules.job

enum class FormulaTabType(val title: String) {
    SPECTRAL_SIMILARY("上车配方"),
    VEHICLE_SIMILARY("车型匹配"),
    HISTORY_FORMULA("历史配方")
}
