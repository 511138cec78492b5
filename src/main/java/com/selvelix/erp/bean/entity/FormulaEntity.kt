/*
 * Acts as the open base for the formula entities, and its companion holds integer type codes that
 * tell the kinds of formula content apart.
 */
package com.selvelix.erp.bean.entity

open class FormulaEntity {
    companion object {
        /**
         * The codes run from 1 through 7 with no gaps or repeats, and nothing in this class ties a
         * code to a subclass.
         */
        const val TYPE_COLOR_PANEL_COMPARE = 1
        /**
         * 底漆 中漆 ！！！ 面漆
         */
        const val TYPE_COLOR_LAYER = 2
        /**
         * tab 部分
         */
        const val TYPE_GOODS_TAB = 3
        /**
         * 配方
         */
        const val TYPE_GOODS = 4
        /**
         * 详情
         */
        const val TYPE_GOODS_DESCRIPTION = 5
        /**
         * 汇总详情
         */
        const val TYPE_GOODS_TOTAL_WEIGHT = 6
        /**
         * 调色备注
         */
        const val TYPE_FORMULA_COMMENT = 7
    }
}
