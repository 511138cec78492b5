/*
 * Tenant switch statuses: ALL comes first, then states listed from not switched through switching
 * and switched to withdrawn.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class SprayTenantStatus(override val code: String, override val message: String) : IType {

    ALL("ALL", "全部"),
    /** 未切换 *****/
    PROPOSAL("P", "未切换"),
    /** 切换中 ****/
    COMMITTED("C", "切换中"),
    /** 已切换  **/
    FINAL("F", "已切换"),
    /** 已退网 **/
    DISCARD("D", "已退网");

}
