/*
 * Describes a top cell with a title and an optional reference formula. Both factories set itemType
 * to TOP_TITLE, which is already the default.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.ReferenceFormulaDto

class TopCellItem {

    var itemType: Int = TOP_TITLE
    var title: String? = null
    var formula: ReferenceFormulaDto? = null

    companion object {
        const val TOP_TITLE = 1000

        @JvmStatic
        fun newTopCell(title: String?): TopCellItem {
            val t = TopCellItem()
            t.itemType = TOP_TITLE
            t.title = title
            return t
        }

        @JvmStatic
        fun newTopCell(f: ReferenceFormulaDto?): TopCellItem {
            val t = TopCellItem()
            t.itemType = TOP_TITLE
            // A null formula still produces a title, because f?.index becomes null and is
            // concatenated as the text null. An index of 2 gives the 配方 prefix followed by 2.
            t.title = "配方" + f?.index
            t.formula = f
            return t
        }
    }
}
