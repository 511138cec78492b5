/*
 * Plain pair of a name and its hint, with no parceling.
 */
package com.selvelix.erp.bean.reponse

data class Model(
    val name: String,
    val nameHint: String
)
