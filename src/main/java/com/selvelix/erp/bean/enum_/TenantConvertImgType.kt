/*
 * Two image kinds attached to a switch step, each code equal to its name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 切换步骤图片类型
 */
enum class TenantConvertImgType(override val code: String, override val message: String) : IType {
    FIELD_PLAN("FIELD_PLAN", "现场规划图"),
    CONSTRUCTION_REFERENCE("CONSTRUCTION_REFERENCE", "施工参考图")
}
