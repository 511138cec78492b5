/*
 * Carries one nullable, mutable customer id as a data class.
 */
package com.selvelix.erp.bean.reponse

/**
 * Equality and hashCode depend only on id, so two null ids are equal.
 */
data class CustomerId(
    var id: Long?
)
