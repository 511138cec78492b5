/*
 * Response value combining a KeyType, untyped attribute values, and descriptive strings.
 */
package com.selvelix.erp.bean.reponse

data class Id(
    val code: String,
    val description: String,
    val keyType: KeyType,
    val message: String,
    val onAttributeValues: List<Any>,
    val type: String,
    val valueType: String
)
