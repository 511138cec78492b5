package com.selvelix.erp.bean.request

/**
 * 请求中携带的状态字典项
 */
data class Status(
    val code: String? = null,
    val message: String? = null
)
