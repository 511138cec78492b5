package com.selvelix.erp.bean.dto

/**
 * 工单表单字段类型（服务端字典）
 */
data class ServiceFormFieldsType(
    var code: String? = null,
    var message: String? = null
)
