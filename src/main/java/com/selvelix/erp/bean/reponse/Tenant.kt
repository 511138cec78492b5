package com.selvelix.erp.bean.reponse

/**
 * 租户（门店）
 */
data class Tenant(
    val id: String? = null,
    val name: String? = null,
    val shortName: String? = null
)
