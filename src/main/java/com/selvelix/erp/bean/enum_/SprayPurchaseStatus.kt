/*
 * Purchase statuses: ALL comes first, then states listed from awaiting confirmation through
 * partial shipment to full shipment.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class SprayPurchaseStatus(override val code: String, override val message: String) : IType {

    ALL("ALL", "全部"),
    /** 待确认 *****/
    PROPOSAL("P", "待确认"),
    /** 待发货 ****/
    AUDITED("A", "待发货"),
    /** 部分发货 ****/
    STOCKED("S", "部分发货"),
    /** 完全发货  **/
    FINAL("F", "完全发货")

}
