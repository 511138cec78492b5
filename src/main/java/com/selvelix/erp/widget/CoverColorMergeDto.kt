/*
 * Holds one optional cover card or formula, so one preview list can carry either kind.
 */
package com.selvelix.erp.widget

import com.selvelix.erp.bean.dto.SprayCoverCardDto
import com.selvelix.erp.bean.dto.SprayFormulaDto

class CoverColorMergeDto constructor(
    var colorCard: SprayCoverCardDto? = null,
    var formula: SprayFormulaDto? = null
)
