/*
 * Immutable data class holding four paging numbers: page count, item count, page index and page
 * size.
 */
package com.selvelix.lib_base.base

data class PageBean(
    val pageCount: Int,
    val itemCount: Int,
    val pageIndex: Int,
    val pageSize: Int
)
