package com.selvelix.erp.bean.dto

/**
 * 系统配置项：id 是配置类型，value 是配置值
 */
data class SystemAttribute(
    var id: LookupDto? = null,
    var value: String? = null
)
