/*
 * Wraps a sample history as a send-labor row of type SAMPLE_HISTORY_ATTRIBUTE.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.SampleHistory

class JobHistoryColorPanelAttributeLaborEntity(
    var history: SampleHistory? //样板颜色标签
) : SendLaborEntity(
    SAMPLE_HISTORY_ATTRIBUTE
)
