/*
 * Callback for a WorkOrderOperationDetailDto list; as a plain interface, Kotlin callers need an
 * object expression.
 */
package com.selvelix.erp.bottomsheet.sprayflow

import com.selvelix.erp.bean.dto.sprayflow.WorkOrderOperationDetailDto

interface OnSprayFlowChooseOperationDetailResultCallback {
    fun onSprayFlowOperationCallback(operations: List<WorkOrderOperationDetailDto>)
}
