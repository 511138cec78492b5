/*
 * Job-history row for a paint sample record, with an isLastest flag that defaults to false.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.request.PaintSampleHistoryDto

class SampleJobHistoryEntity constructor(val plate: PaintSampleHistoryDto? = null,val isLastest:Boolean = false) :
    JobHistoryEntity(SAMPLE_JOB_HISTORY_ITEM_TYPE) {
}
