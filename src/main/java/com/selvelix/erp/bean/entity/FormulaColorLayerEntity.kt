/*
 * Pairs a color layer with a procedure-type lookup, and both fields stay reassignable.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.enum_.ColorLayer

class FormulaColorLayerEntity(
        var colorLayer: ColorLayer,
        var procedureType: LookupDto) : FormulaEntity()
