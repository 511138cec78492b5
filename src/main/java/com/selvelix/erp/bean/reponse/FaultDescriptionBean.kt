/*
 * Groups a hint and name with its DescriptionType as one value.
 */
package com.selvelix.erp.bean.reponse

data class FaultDescriptionBean(
    val hint: String,
    val name: String,
    val type: DescriptionType
)
