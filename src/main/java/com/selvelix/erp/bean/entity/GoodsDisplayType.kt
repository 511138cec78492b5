package com.selvelix.erp.bean.entity

/**
 * Each FormulaGoodsEntity carries exactly one of these display types.
 */
enum class GoodsDisplayType {
    /**
     * 普通展示
     */
    PAINT_SIMAPLE,
    /**
     * 自动调色   级别
     */
    ALGORITHMIC_FORMULA_ARTION,
    /**
     * 自动调色   素干重
     */
    ALGORITHMIC_FORMULA_QUALITATIVE,
    /**
     * 无法自动调色
     */
    ALOGORITHMIC_FORMULA_NONADJUST,
    /**
     * 配方
     */
    LAB_FORMULA,
    /**
     * 喷涂色板确认
     */
    SPRAY_ORDER_COLOR_PANEL_SURE
}
