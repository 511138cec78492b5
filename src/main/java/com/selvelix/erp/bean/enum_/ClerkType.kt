/*
 * Lists the referrer kinds; most codes repeat the names, but CUSTOMER uses CUST and INSTITUTION
 * uses INST.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 介绍人类型
 */
enum class ClerkType(override val code: String, override val message: String) : IType {
    NA("NA", "无"),
    USER("USER", "员工"),
    CUSTOMER("CUST", "客户"),
    INSTITUTION("INST", "机构"),
    OTHER("OTHER", "其他")
}
