/*
 * Wraps a sample history as a send-labor row of type JOB_HISTORY_COLOR_TYPE.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.SampleHistory

class JobHistoryColorPanelSendLaborEntity(
    var history: SampleHistory? //样板颜色
) : SendLaborEntity(
    JOB_HISTORY_COLOR_TYPE
)
