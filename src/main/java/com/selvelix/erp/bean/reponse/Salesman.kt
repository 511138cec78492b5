package com.selvelix.erp.bean.reponse

/**
 * 介绍人
 */
data class Salesman(
    val id: Long? = null,
    val name: String? = null
)
