/*
 * Audit states of a detail row, each exposing a short string code through IType.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class AuditDetailStatus(override val code: String) : IType {

    PROPOSAL("P"),
    AUDITED("A"),
    REJECTED("R"),
    DISCARDED("D"),
    WAIT_COMMIT("WC"),
    WAIT_DISCARD("WD");

}
