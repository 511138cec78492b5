/*
 * Two account states, coded A for active and D for disabled.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 账号状态
 */
enum class UserStatus(override val code: String, override val message: String) : IType {
    ACTIVE("A", "启用"),
    DISABLED("D", "停用")
}
