package com.selvelix.erp.bean.dto

/**
 * 提交/审核/驳回单据时的请求体
 */
data class CommitDto(
    var id: Long? = null,
    var comment: String? = null,
    var additionalOperationCode: String? = null
)
