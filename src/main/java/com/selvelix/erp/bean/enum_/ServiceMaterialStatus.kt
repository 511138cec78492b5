/*
 * Lists the material-claim states of a work order, each with a short code and a label.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 工单领料状态；ALL 只用于筛选
 */
enum class ServiceMaterialStatus(override val code: String, override val message: String) : IType {
    ALL("", "全部"),
    UNCLAIMED("U", "未领料"),
    COMPLETE("C", "已领料")
}
