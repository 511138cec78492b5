/*
 * Describes one cell by a type code with a title, a colour panel or an incline, built through
 * companion factories that pair each type with its field.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.InclineDto

class MajorCellItem {
    /**
     * Defaults to TYPE_NORMAL for instances not made by a factory.
     */
    var itemType = TYPE_NORMAL
    var title: String? = null

    var colorPanel: ColorPanelDto? = null
    var incline: InclineDto? = null

    companion object {
        /**
         * Codes 11 to 15 stay clear of LeftCellItem's 2000 range.
         */
        const val TYPE_NORMAL = 11
        const val TYPE_PARTITION_TITLE = 12
        const val TYPE_COLOR_PANEL = 13
        const val TYPE_COLOR_INCLINE = 14
        const val TYPE_PARTICLE_INCLINE = 15

        @JvmStatic
        fun newNormalMajorItem(title: String?): MajorCellItem {
            val item = MajorCellItem()
            item.itemType = TYPE_NORMAL
            item.title = title
            return item
        }

        @JvmStatic
        fun newColorPanelMajorItem(colorPanelDto: ColorPanelDto?): MajorCellItem {
            val item = MajorCellItem()
            item.itemType = TYPE_COLOR_PANEL
            item.colorPanel = colorPanelDto
            return item
        }

        @JvmStatic
        fun newPartitionMajorItem(title: String?): MajorCellItem {
            val item = MajorCellItem()
            item.itemType = TYPE_PARTITION_TITLE
            item.title = title
            return item
        }

        @JvmStatic
        fun newColorInclineMajorItem(incline: InclineDto?): MajorCellItem {
            val item = MajorCellItem()
            item.itemType = TYPE_COLOR_INCLINE
            item.incline = incline
            return item
        }

        @JvmStatic
        fun newParticleInclineMajorItem(incline: InclineDto?): MajorCellItem {
            val item = MajorCellItem()
            item.itemType = TYPE_PARTICLE_INCLINE
            item.incline = incline
            return item
        }
    }
}
