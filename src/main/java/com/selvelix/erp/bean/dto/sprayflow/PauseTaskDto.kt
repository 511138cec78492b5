/*
 * Wraps a mutable list of paused process jobs as a job task.
 */
package com.selvelix.erp.bean.dto.sprayflow

class PauseTaskDto(
        val jobs: MutableList<ServiceFlowProcessDto> = mutableListOf()
): JobTaskDto()
