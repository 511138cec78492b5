/*
 * Declares the callback through which a clicked color panel item is reported.
 */
package com.selvelix.erp.bottomsheet.ble

import com.selvelix.erp.bean.dto.ColorPanelDto

interface OnItemClickColorPanelLisenter {
    /**
     * 条目点击回调
     *
     * @param colorPanel 色板信息对象
     *
     */
    fun onItemClickColorPanel(colorPanel: ColorPanelDto)
}
