/*
 * Lists the business to-do kinds; each code repeats its constant's name, and message holds the
 * Chinese label.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 业务待办类型
 */
enum class BusinessTaskType(override val code: String, override val message: String) : IType {
    SERVICE_DISCOUNT_APPLY("SERVICE_DISCOUNT_APPLY", "工单折扣申请"),
    SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY("SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY", "喷涂面修改申请")
}
