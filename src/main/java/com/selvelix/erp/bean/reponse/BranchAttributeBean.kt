/*
 * Pairs an Id with a string value, with data-class equality and copy behaviour.
 */
package com.selvelix.erp.bean.reponse

data class BranchAttributeBean(
        val id: Id,
        val value: String
)
