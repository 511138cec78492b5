/*
 * Lambda-friendly callback that receives a list of ServiceFlowProcessDto jobs.
 */
package com.selvelix.erp.bottomsheet.sprayflow

import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto

fun interface OnSprayFlowChooseJobResultCallback {
    fun onResultJobs(jobs: List<ServiceFlowProcessDto>)
}
