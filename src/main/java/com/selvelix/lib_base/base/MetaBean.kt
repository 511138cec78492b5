/*
 * Response metadata that wraps optional paging information as a PageBean.
 */
package com.selvelix.lib_base.base

data class MetaBean(
  val paging: PageBean?
)
