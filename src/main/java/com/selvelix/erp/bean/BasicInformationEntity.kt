/*
 * Holds one pair of left and right texts, and either may be null.
 */
package com.selvelix.erp.bean

data class BasicInformationEntity(
    val left: String?,
    val right: String?
)
