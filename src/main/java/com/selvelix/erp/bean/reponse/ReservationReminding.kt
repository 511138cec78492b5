/*
 * Holds a required Boolean value plus nullable code, description, message and type text.
 */
package com.selvelix.erp.bean.reponse

data class ReservationReminding(
    val code: String?,
    val description: String?,
    val message: String?,
    val type: String?,
    val value: Boolean
)
