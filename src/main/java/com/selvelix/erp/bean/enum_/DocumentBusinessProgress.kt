/*
 * Review progress of documents, grouped by application kind; each group has proposal, reject,
 * audit and discard codes sharing one prefix and ending in P, R, A or D.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class DocumentBusinessProgress(override val code: String) : IType {

    /**
     * NA is the only entry outside an application group.
     */
    NA("NA"),

    /** 调价申请 ***/
    SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL("SDCRATP"),
    SERVICE_DISCOUNT_RATE_APPLICATION_REJECT("SDCRATR"),
    SERVICE_DISCOUNT_RATE_APPLICATION_AUDIT("SDCRATA"),
    SERVICE_DISCOUNT_RATE_APPLICATION_DISCARD("SDCRATD"),

    /** 调色面板页面修改申请 ***/
    SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_PROPOSAL("SSMDAPLP"),
    SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_REJECT("SSMDAPLR"),
    SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_AUDIT("SSMDAPLA"),
    SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_DISCARD("SSMDAPLD");

}
