package com.selvelix.erp.bean.dto.sprayflow

/**
 * 判断两个物料所包含的工序是否一致
 */
fun WorkOrderOperationDetailDto.isEqualProcessGroup(other: WorkOrderOperationDetailDto): Boolean {
    val thisProcessDtos = this.process
    val otherProcessDtos = other.process

    if (thisProcessDtos.size != otherProcessDtos.size) return false
    // Two empty lists return false; otherwise ids must match position by position, so order
    // matters.
    if (thisProcessDtos.isEmpty()) return false
    for (index in thisProcessDtos.indices) {
        val thisProcessId = thisProcessDtos[index].id
        val otherProcessId = otherProcessDtos[index].id
        if (thisProcessId != otherProcessId) return false
    }

    return true
}
