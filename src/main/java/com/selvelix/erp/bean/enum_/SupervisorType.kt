/*
 * Two store supervisor roles, each code equal to its constant's name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 门店督导类型
 */
enum class SupervisorType(override val code: String, override val message: String) : IType {
    EXECUTE_BY("EXECUTE_BY", "执行督导"),
    SUPERVISOR_BY("SUPERVISOR_BY", "副督导")
}
