package com.selvelix.erp.bean.reponse

/**
 * 单点登录用户
 */
data class SsoUser(
    val id: String? = null,
    val name: String? = null,
    val cellphone: String? = null
)
