/*
 * Holds a message and a list of colour panels that is never null and starts empty.
 */
package com.selvelix.erp.bean.dto

import java.util.ArrayList

/**
 * @description:光谱库色板
 */
class SpectrumDto {
    fun getMsg(): String? {
        return msg
    }

    private var msg: String? = null
    val colorPanels: MutableList<ColorPanelDto> = ArrayList()
}
