/*
 * One entry of the errors lists, with nullable code, message and reason.
 */
package com.selvelix.erp.base

data class ErrorBean(
    val code: String?,
    val message: String?,
    val reason: String?
)
