/*
 * Four switch-step states, each coded by one letter: P, C, A and R.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 切换步骤状态
 */
enum class TenantConvertStepStatus(override val code: String, override val message: String) : IType {
    PROPOSAL("P", "待提交"),
    COMMIT("C", "待审核"),
    AUDIT("A", "已通过"),
    REJECT("R", "已驳回")
}
