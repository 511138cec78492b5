/*
 * Four-string immutable value that Id holds as its keyType.
 */
package com.selvelix.erp.bean.reponse

data class KeyType(
    val code: String,
    val description: String,
    val message: String,
    val type: String
)
