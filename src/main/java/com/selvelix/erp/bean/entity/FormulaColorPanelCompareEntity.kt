/*
 * Groups three nullable color panels (original, formula and mix) for comparison, along with a
 * color model that defaults to RGB and optional gray level and technology strings.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.view.color.ColorModel

class FormulaColorPanelCompareEntity(
        val originalColorPanel: ColorPanelDto?,
        val formulaColorPanel: ColorPanelDto?,
        val mixColorPanel: ColorPanelDto?,
        var model: ColorModel = ColorModel.RGB,
        var grayLevel: String? = null,
        var technology: String? = null) : FormulaEntity()
