/*
 * Carries code, description, message and type strings plus a boolean value.
 */
package com.selvelix.erp.bean.reponse

data class Overdue(
    val code: String,
    val description: String,
    val message: String,
    val type: String,
    val value: Boolean
)
