/*
 * Response shape carrying only errors and confirmations, either of which may be null.
 */
package com.selvelix.lib_base.base

import java.util.ArrayList

data class ErrorResponseBean(
    val errors: ArrayList<ErrorBean>?,
    val confirmations: ArrayList<ConfirmationDto>?
)
