/*
 * Two states of a spray stock-in order: P pending and A stocked.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 喷涂入库单状态
 */
enum class SprayInventoryInStatus(override val code: String, override val message: String) : IType {
    PROPOSAL("P", "待入库"),
    AUDITED("A", "已入库")
}
