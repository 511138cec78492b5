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
     * Each r15as field is the address of that angle's texture image: it goes to url (it stood in
     * angle, which the texture views never read, so no texture showed), named and labelled by its
     * angle as the compare page matches and sorts them. A missing image yields an entry with a null url.
     */
    fun toColorPanelTextureDtos(): ArrayList<ColorPanelTextureDto> {
        val lists = ArrayList<ColorPanelTextureDto>()
        lists.add(ColorPanelTextureDto(name = "r15as-15", title = "r15as-15", displayAngle = "-15", url = r15asm15))
        lists.add(ColorPanelTextureDto(name = "r15as15", title = "r15as15", displayAngle = "15", url = r15as15))
        lists.add(ColorPanelTextureDto(name = "r15as45", title = "r15as45", displayAngle = "45", url = r15as45))
        lists.add(ColorPanelTextureDto(name = "r15as80", title = "r15as80", displayAngle = "80", url = r15as80))
        return lists
    }
}
