package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.ColorPanelTextureDto

import java.util.ArrayList

class AnalysisGaugeRes {
    var detail: List<Detail> = ArrayList()

    var formulaCode: String? = null
    var r15asm15: String? = null
    var r15as15: String? = null
    var r15as45: String? = null
    var r15as80: String? = null

    /**
     * Always returns four entries in fixed order: -15, 15, 45, 80. r15asm15 is titled "r15as-15".
     * A null reading still yields an entry with a null angle.
     */
    fun toColorPanelTextureDtos(): ArrayList<ColorPanelTextureDto> {
        val lists = ArrayList<ColorPanelTextureDto>()
        lists.add(ColorPanelTextureDto(title = "r15as-15", angle = r15asm15))
        lists.add(ColorPanelTextureDto(title = "r15as15", angle = r15as15))
        lists.add(ColorPanelTextureDto(title = "r15as45", angle = r15as45))
        lists.add(ColorPanelTextureDto(title = "r15as80", angle = r15as80))
        return lists
    }
}
