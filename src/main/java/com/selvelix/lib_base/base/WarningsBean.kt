/*
 * Immutable data class holding a code and a message, either of which may be null.
 */
package com.selvelix.lib_base.base

data class WarningsBean(
    val code: String?,
    val message: String?
)
