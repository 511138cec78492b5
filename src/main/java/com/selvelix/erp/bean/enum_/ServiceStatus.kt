/*
 * Holds only the settled work-order state, with code PD.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 工单状态
 */
enum class ServiceStatus(override val code: String, override val message: String) : IType {
    PAID("PD", "已结算")
}
