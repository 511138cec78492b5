/*
 * Values for SprayShopServiceButtonTask.taskType; the finish flow here sets CHOOSE_JOB and
 * CHECK_YOURSELF directly.
 */
package com.selvelix.erp.modules.sprayflow.detail

enum class SprayShopServiceButtonTaskType {
    /**
     * 内返车
     */
    INTERNAL_RETURN,

    /**
     * 需自行确认
     */
    CHECK_YOURSELF,

    /**
     * 通用对话框
     */
    COMMON_DIALOG,

    /**
     * 选择工序
     */
    CHOOSE_JOB,

    CHOOSE_PROCESS,

    CHOOSE_JOB_PROCESS,

    /**
     * 选择施工师傅
     */
    CHOOSE_TECHNICIAN
}
