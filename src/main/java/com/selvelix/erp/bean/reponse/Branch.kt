/*
 * Holds a branch record; both lists are typed Any, so their elements need casting.
 */
package com.selvelix.erp.bean.reponse

data class Branch(
        val addressCodes: List<Any>?,
        val children: List<Any>?,
        val code: String?,
        val customer: Customer?,
        val id: String?,
        val name: String?,
        val shortName: String?
)
