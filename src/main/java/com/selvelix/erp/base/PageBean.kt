/*
 * Paging counts and position, with all four values as non-nullable Ints.
 */
package com.selvelix.erp.base

data class PageBean(
    val pageCount: Int,
    val itemCount: Int,
    val pageIndex: Int,
    val pageSize: Int
)
