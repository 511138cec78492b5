/*
 * Category with nullable id, untyped maintenances, a Quoted value and integer serviceAmount.
 */
package com.selvelix.erp.bean.reponse

data class MaintenanceCategoryBean(
    val comment: String,
    val id: String?,
    val maintenances: List<Any>,
    val name: String,
    val quoted: Quoted,
    val serviceAmount: Int
)
