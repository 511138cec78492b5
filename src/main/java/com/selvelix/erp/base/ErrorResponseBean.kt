/*
 * Holds only an errors list, with none of BaseReponse's data or meta.
 */
package com.selvelix.erp.base

data class ErrorResponseBean(
    val errors: ArrayList<ErrorBean>?
)
