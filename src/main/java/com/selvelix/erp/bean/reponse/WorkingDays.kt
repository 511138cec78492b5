package com.selvelix.erp.bean.reponse

/**
 * 工作日设置
 */
data class WorkingDays(
    val id: Long? = null,
    val workingDays: List<String>? = null
)
