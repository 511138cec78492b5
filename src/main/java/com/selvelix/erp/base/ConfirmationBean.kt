/*
 * Holds a nullable id for each entry in BaseReponse's confirmations list.
 */
package com.selvelix.erp.base

data class ConfirmationBean(val id: String?)
