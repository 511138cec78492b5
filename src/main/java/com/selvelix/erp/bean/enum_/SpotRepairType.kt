/*
 * Two spot-repair kinds, each code equal to its constant's name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 点修类型
 */
enum class SpotRepairType(override val code: String, override val message: String) : IType {
    NORMAL("NORMAL", "普通点修"),
    SELVELIX("SELVELIX", "品牌点修")
}
