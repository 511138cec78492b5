/*
 * Holds a category record whose fields are all non-null and must be supplied at construction.
 */
package com.selvelix.erp.bean.reponse

data class ServiceCategoryBean(
    val comment: String,
    val id: Int,
    val name: String,
    val status: Status,
    val type: Type
)
