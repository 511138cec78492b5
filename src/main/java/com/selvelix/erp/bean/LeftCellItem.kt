/*
 * Describes one cell by a type code, a title and at most one payload, a goods record or an
 * incline; the companion factories set the type together with the fields that type uses.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.InclineDto
import com.selvelix.erp.bean.dto.ReferenceFormulaGoodsDto

class LeftCellItem {
    /**
     * Defaults to TYPE_NORMAL when the class is built directly instead of through a factory.
     */
    var itemType = TYPE_NORMAL
    var title: String? = null
    var goods: ReferenceFormulaGoodsDto? = null
    var incline: InclineDto? = null

    companion object {
        /**
         * Codes run from 2000 to 2004, apart from the 11 to 15 range used by MajorCellItem.
         */
        const val TYPE_NORMAL = 2000
        const val TYPE_PARTITION_TILE = 2001
        const val TYPE_COLOR_PANEL = 2002
        const val TYPE_COLOR_INCLINE = 2003
        const val TYPE_PARTICLE_INCLINE = 2004

        @JvmStatic
        fun newTopLeftItem(title: String): LeftCellItem {
            val item = LeftCellItem()
            // Uses 0, which matches none of the TYPE_ constants above.
            item.itemType = 0
            item.title = title
            return item
        }

        @JvmStatic
        fun newPartitionLeftItem(title: String): LeftCellItem {
            val item = LeftCellItem()
            item.itemType = TYPE_PARTITION_TILE
            item.title = title
            return item
        }

        @JvmStatic
        fun newNormalLeftItem(title: String?): LeftCellItem {
            val item = LeftCellItem()
            item.itemType = TYPE_NORMAL
            item.title = title
            return item
        }

        @JvmStatic
        fun newGoodsLeftItem(goods: ReferenceFormulaGoodsDto): LeftCellItem {
            val item = LeftCellItem()
            item.itemType = TYPE_NORMAL
            item.goods = goods
            // The title is the inner goods' serialno, or null when goods.goods is null; the type
            // stays TYPE_NORMAL.
            item.title = goods.goods?.serialno
            return item
        }

        @JvmStatic
        fun newColorPanelLeftItem(title: String): LeftCellItem {
            val item = LeftCellItem()
            item.itemType = TYPE_COLOR_PANEL
            item.title = title
            return item
        }

        @JvmStatic
        fun newColorInclineLeftItem(incline: InclineDto): LeftCellItem {
            val item = LeftCellItem()
            item.itemType = TYPE_COLOR_INCLINE
            // Leaves the title null; only the incline carries data for this type.
            item.incline = incline
            return item
        }

        @JvmStatic
        fun newParticleInclineLeftItem(incline: InclineDto): LeftCellItem {
            val item = LeftCellItem()
            item.itemType = TYPE_PARTICLE_INCLINE
            item.incline = incline
            return item
        }
    }
}
