/*
 * A file entry whose isChecked is its only mutable field, false by default.
 */
package com.selvelix.erp.bean

data class GuangXuanFileDto(
    val fileName: String,
    val fileUrl: String,
    val fileType: String? = null,
    var isChecked: Boolean = false,
)
