/*
 * Immutable value of five non-null strings, compared by content as a data class.
 */
package com.selvelix.erp.bean.reponse

data class DescriptionType(
    val code: String,
    val description: String,
    val message: String,
    val type: String,
    val valueType: String
)
