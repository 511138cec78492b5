package com.selvelix.erp.bean.reponse

/**
 *   description：报价状态
 */
data class Quoted(
    val code: String,
    val description: String,
    val message: String,
    val type: String,
    val value: Boolean
)
