/*
 * Plain data class of four non-null strings describing a gender.
 */
package com.selvelix.erp.bean.reponse

data class Gender(
    val code: String,
    val description: String,
    val message: String,
    val type: String
)
