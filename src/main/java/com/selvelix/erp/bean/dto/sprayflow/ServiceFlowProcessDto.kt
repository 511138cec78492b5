package com.selvelix.erp.bean.dto.sprayflow

fun String?.handleProjectNameByJob(job: ServiceFlowProcessDto?): String? {
    if (this == null) {
        return null
    }

    // Temporary takes precedence over internal return; a null job adds no suffix.
    val jobRemark = if (job?.isTemporaryJob == true) {
        "(临时任务)"
    } else if (job?.isInternalReturnJob == true) {
        "(內返任务)"
    } else {
        ""
    }

    return this + jobRemark
}

fun ServiceFlowProcessDto.isEqualProcessGroup(other: ServiceFlowProcessDto): Boolean {
    if (this.dispatchProcess.size != other.dispatchProcess.size) {
        return false
    }
    // Two jobs with no dispatch processes never count as the same group.
    if (this.dispatchProcess.isEmpty()) {
        return false
    }

    for (i in this.dispatchProcess.indices) {
        val oldDispatchProcess = this.dispatchProcess[i]
        val newDispatchProcess = other.dispatchProcess[i]
        if (oldDispatchProcess.id != newDispatchProcess.id) {
            return false
        }
    }

    return true
}

fun List<ServiceFlowProcessDto>.isUnequalProcessGroup(): Boolean {
    if (this.size < 2) {
        return false
    }
    val firstJob = this.first()
    // With two or more jobs and an empty first dispatch list, the first job fails against itself,
    // so this returns true.
    return any { !it.isEqualProcessGroup(firstJob) }
}

fun ServiceFlowProcessDto.isEqualTypeJob(other: ServiceFlowProcessDto): Boolean {
    // 临时任务只允许和临時任務在一起
    if (this.isTemporaryJob) {
        return other.isTemporaryJob
    }

    // 内返任务只允许和内返任務在一起
    if (isInternalReturnJob) {
        return other.isInternalReturnJob
    }

    return true
}

fun List<ServiceFlowProcessDto>.isUnequalJobType(): Boolean {
    if (this.isEmpty()) {
        return false
    }

    val firstJob = this.first()
    return any { !it.isEqualTypeJob(firstJob) }
}
