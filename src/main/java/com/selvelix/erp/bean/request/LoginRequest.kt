/*
 * Username and password may be null; keepSignedIn defaults to false, flagPassword to true.
 */
package com.selvelix.erp.bean.request

data class LoginRequest(
    var username: String?,
    var password: String?,
    var keepSignedIn: Boolean = false,
    var tenantId: String = "",
    var flagPassword: Boolean = true
)
