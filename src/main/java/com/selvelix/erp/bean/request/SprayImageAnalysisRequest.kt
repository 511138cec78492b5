/*
 * Request body carrying spray image URLs and a list of color panel angles whose entries may be
 * null.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.ColorPanelAngleDto

class SprayImageAnalysisRequest {

    var urls: MutableList<String> = arrayListOf()
    var angles: MutableList<ColorPanelAngleDto?> = arrayListOf()
}
