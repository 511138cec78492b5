/*
 * Carries an access-token reply as six nullable fields, so any of them may be null.
 */
package com.selvelix.erp.bean

data class WXAccessTokenBean(
        val access_token: String?,
        val expires_in: Long?,
        val refresh_token: String?,
        val openid: String?,
        val scope: String?,
        val unionid: String?)
