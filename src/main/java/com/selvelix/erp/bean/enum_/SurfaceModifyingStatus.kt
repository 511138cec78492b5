/*
 * Three states of a spray-surface change application, with codes repeating the constant names.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 喷涂面修改申请状态
 */
enum class SurfaceModifyingStatus(override val code: String, override val message: String) : IType {
    APPLYING("APPLYING", "申请中"),
    AUDITED("AUDITED", "已通过"),
    REJECTED("REJECTED", "已驳回")
}
