/*
 * Holds one work-order operation as a parcelable record and compares two records to decide whether
 * they match. isEqual checks technician, current process, process status and then the process list
 * via isEqualProcessGroup, returning a flag with a message naming the first mismatch.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import com.selvelix.erp.bean.dto.LookupDto
import kotlinx.parcelize.Parcelize

/**
 * 工单工序详情
 */
@Parcelize
data class WorkOrderOperationDetailDto(
    var projectId: Long? = null,  // 项目id
    var projectName: String? = null,  // 项目名称
    var area: Double? = null,  // 项目面积
    var impairedLevel: LookupDto? = null,  // 项目病害等级
    var processId: Long? = null,  // 工序id
    var processName: String? = null,  // 工序名称
    var technicianId: Long? = null,  // 技师id
    var technician: String? = null,  // 技师
    var teamName: String? = null,  // 班组名称
    var teamId: Long? = null,  // 班组id
    var processStatus: LookupDto? = null,  // 工序状态
    var dispatch: Boolean = false,  // 是否派工
    var expectedStartTime: String? = null,  // 预计开始时间
    var actualStartTime: String? = null,  // 实际开始时间
    var expectedEndTime: String? = null,  // 预计结束时间
    var actualEndTime: String? = null, // 实际结束时间
    var process: List<ConfigProcessDto> = arrayListOf(),  // 工序名数组
    var currentProcess: ConfigProcessDto? = null, // 当前工序
    var otherCurrentProcess: ConfigProcessDto? = null,  // 非当前工序
    var otherStatus: LookupDto? = null, // 非当前工序状态

    var isChecked: Boolean = false,  // 是否选中
) : Parcelable {

    /**
     * 依次比较技师、当前工序、工序状态和工序组是否一致
     */
    public fun isEqual(other: WorkOrderOperationDetailDto): Pair<Boolean, String>{
        // Checks run in a fixed order and stop at the first mismatch, so records differing in both
        // technician and status report only the technician message.
        if (technicianId!=other.technicianId)
            return false to "当前技师不一致"

        // If both records have no current process, both ids are null and count as equal.
        if (currentProcess?.id!=other?.currentProcess?.id)
            return false to "当前工序不一致"

        if (processStatus?.code!=other?.processStatus?.code)
            return false to "当前工序状态不一致"

        if (isEqualProcessGroup(other)==false)
            return false to "当前工序组不一致"

        return true to ""
    }
}

/**
 * 判断两个物料所包含的工序是否一致
 */
fun WorkOrderOperationDetailDto.isEqualProcessGroup(other: WorkOrderOperationDetailDto): Boolean {
    val thisProcessDtos = this.process
    val otherProcessDtos = other.process

    if (thisProcessDtos.size != otherProcessDtos.size) return false
    // Two empty process lists count as different, so isEqual then fails with the process-group
    // message.
    if (thisProcessDtos.isEmpty()) return false
    // Order matters: ids [1, 2] against [2, 1] return false.
    for (index in thisProcessDtos.indices) {
        val thisProcessId = thisProcessDtos[index].id
        val otherProcessId = otherProcessDtos[index].id
        if (thisProcessId != otherProcessId) return false
    }

    return true
}
