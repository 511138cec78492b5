/*
 * Groups three nullable password strings: original, new and the confirm value.
 */
package com.selvelix.erp.bean.request

data class ChangePasswordRequest(
    var originalPassword: String?,
    var newPassword: String?,
    var confirm: String?
)
