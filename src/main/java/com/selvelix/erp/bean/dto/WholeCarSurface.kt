package com.selvelix.erp.bean.dto

/**
 * Whole-car paint and refurbishment options, each pairing a code identical to its constant name
 * with a display label.
 */
enum class WholeCarSurface(val sparySurface: String, val message: String) {
    W_WSFC("W_WSFC", "全车油漆（外侧）"),
    W_WSFCIO("W_WSFCIO", "全车油漆（内外侧）"),
    W_WMFC("W_WMFC", "全车改色"),
    W_WSFRE("W_WSFRE", "全车整备翻新(不含机舱)"),
    W_WSFREIO("W_WSFREIO", "全车整备翻新(含机舱)"),
    W_WSNFREIO("W_WSNFREIO", "全车整备翻新(内机舱)")
}
