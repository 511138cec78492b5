/*
 * Fills a task DTO from optional screen data by switching on the DTO's runtime subtype and writing
 * only the arguments that subtype uses. Null arguments leave the matching fields as they were, and
 * the same instance is returned, so calls can be chained.
 */
package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskDto
import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto
import com.selvelix.erp.bean.dto.sprayflow.OtherJobDto
import com.selvelix.erp.bean.dto.sprayflow.PauseTaskDto
import com.selvelix.erp.bean.dto.sprayflow.RestartTaskDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.TeamTechnicianDto
import com.google.gson.Gson

/**
 * Returning T through apply keeps the caller's concrete subtype, so a FinishTaskDto stays a
 * FinishTaskDto.
 */
fun <T : JobTaskDto> T.applyArguments(
    jobs: List<ServiceFlowProcessDto>? = null,
    process: ConfigProcessDto? = null,
    backMessage: FinishTaskBackParamsDto? = null,
    team: TeamTechnicianDto? = null
): T = apply {
    // A RestartTaskDto, or any other subtype, passes through unchanged.
    when (this) {
        is FinishTaskDto -> {
            jobs?.let {
                // Clearing then adding replaces the list's contents in place rather than the list
                // itself.
                this.job.clear()
                this.job.addAll(it)
            }
            backMessage?.let { backMessage ->
                if (allCheckFlag) {
                    // every back process carries the whole back message as JSON
                    val remark = Gson().toJson(backMessage)
                    this.job.forEach { j ->
                        j.backProcess.forEach { itb ->
                            itb.backRemark = remark
                        }
                    }
                } else {
                    // Without the all-check flag, the message is kept as a parameter and each
                    // job's target node is set from its process name, unless that name is null or
                    // empty.
                    backParam = backMessage
                    job.forEach { j ->
                        if (!backMessage.process?.processName.isNullOrEmpty()) {
                            j.targetNode = backMessage.process?.processName
                        }
                    }
                }
            }
        }
        is OtherJobDto -> {
            jobs?.let {
                this.job.clear()
                this.job.addAll(it)
            }
            process?.let {
                this.processId = it.id
                this.processName = it.processName
            }
            team?.let { teamTechnician = it }
        }
        is PauseTaskDto -> {
            jobs?.let {
                this.jobs.clear()
                this.jobs.addAll(it)
            }
        }
        is RestartTaskDto -> {
        }
    }
}
