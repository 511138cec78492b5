/*
 * Lists the receivable states by short codes; PAID uses two letters, the others one.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 应收款状态
 */
enum class ReceivableStatus(override val code: String, override val message: String) : IType {
    PROPOSAL("P", "未收款"),
    PAID("PD", "已收款"),
    CREDIT("C", "挂账")
}
