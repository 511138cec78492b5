/*
 * Lists three business states of a document, each with a four-letter code beginning with S.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 单据业务状态
 */
enum class DocumentBusinessStatus(override val code: String, override val message: String) : IType {
    SERVICE_SETTLED("SSET", "已结清"),
    SERVICE_CREDIT("SCRD", "挂账"),
    SERVICE_DEBT("SDBT", "欠款")
}
