/*
 * Extra response data held as an id and a message, both nullable.
 */
package com.selvelix.lib_base.base

data class ExtraDataBean(
  val id: String?,
  val msg: String?
)
