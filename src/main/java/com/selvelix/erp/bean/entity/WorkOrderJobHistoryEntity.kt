/*
 * Job-history row for a work order that holds a reference formula.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.ReferenceFormulaDto

class WorkOrderJobHistoryEntity constructor(val formula: ReferenceFormulaDto?) :
    JobHistoryEntity(WORK_ORDER_ITEM_TYPE) {
}
