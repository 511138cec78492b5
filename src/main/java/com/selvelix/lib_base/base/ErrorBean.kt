/*
 * Immutable record of one error, made of a code, message and reason, each nullable.
 */
package com.selvelix.lib_base.base

data class ErrorBean(
  val code: String?,
  val message: String?,
  val reason: String?
)
