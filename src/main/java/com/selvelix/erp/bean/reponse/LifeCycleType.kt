/*
 * Holds four non-null strings: code, description, message and type.
 */
package com.selvelix.erp.bean.reponse

data class LifeCycleType(
    val code: String,
    val description: String,
    val message: String,
    val type: String
)
