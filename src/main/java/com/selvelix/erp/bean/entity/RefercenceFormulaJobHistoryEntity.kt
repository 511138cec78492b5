/*
 * Job-history row that holds a reference formula, typed FORMULA_ITEM_TYPE.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.ReferenceFormulaDto

class RefercenceFormulaJobHistoryEntity constructor(val formula: ReferenceFormulaDto?) :
    JobHistoryEntity(FORMULA_ITEM_TYPE) {
}
