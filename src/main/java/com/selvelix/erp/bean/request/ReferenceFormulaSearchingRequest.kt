/*
 * Every field is mutable and starts null; a caller fills the fields it searches by, for example
 * documentId with documentType, or paintSampleHistoryId.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.LookupDto

/**
 * 查询配方详情的请求：按单据或取样记录定位配方
 */
class ReferenceFormulaSearchingRequest {
    var colorPanel: ColorPanelDto? = null
    var documentId: String? = null
    var documentType: LookupDto? = null
    var priority: String? = null
    var token: String? = null
    var matchResultId: Long? = null
    var workOrderId: Long? = null
    var paintSampleHistoryId: Long? = null
    var touringSign: Boolean? = null
}
