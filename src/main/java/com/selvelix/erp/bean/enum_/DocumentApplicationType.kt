/*
 * Holds one document application kind, the work-order discount rate; its code equals its name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 单据申请类型
 */
enum class DocumentApplicationType(override val code: String, override val message: String) : IType {
    SERVICE_DISCOUNT_RATE("SERVICE_DISCOUNT_RATE", "工单折扣率")
}
