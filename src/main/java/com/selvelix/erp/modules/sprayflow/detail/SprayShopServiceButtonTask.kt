package com.selvelix.erp.modules.sprayflow.detail

import com.selvelix.erp.bean.dto.sprayflow.JobTaskDto

/**
 * 这是一个事件通知
 */
class SprayShopServiceButtonTask<T>(
    var data: T? = null,
    val taskType: SprayShopServiceButtonTaskType,
    var nextCallback: ((JobTaskDto) -> Unit)? = null,
    var arguments: JobTaskDto = JobTaskDto()
) {
    /** 没有下一个任务了 */
    val noneNextTask: Boolean
        get() = nextCallback == null
}
