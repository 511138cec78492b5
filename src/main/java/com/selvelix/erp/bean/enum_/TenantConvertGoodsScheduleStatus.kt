/*
 * Two schedule states for switched goods: P awaiting shipment and C closed.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 切换物料排期状态
 */
enum class TenantConvertGoodsScheduleStatus(override val code: String, override val message: String) : IType {
    PROPOSAL("P", "待发货"),
    CLOSED("C", "已关闭")
}
