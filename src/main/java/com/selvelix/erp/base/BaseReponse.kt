/*
 * Nullable item list carried alongside nullable errors, confirmations, warnings, meta and extra
 * data.
 */
package com.selvelix.erp.base

data class BaseReponse<T>(
    val errors: ArrayList<ErrorBean>?,
    val confirmations: ArrayList<ConfirmationBean>?,
    val data: ArrayList<T>?,
    val meta: MetaBean?,
    val extraData: ExtraDataBean?,
    val warnings: ArrayList<WarningsBean>?
)
