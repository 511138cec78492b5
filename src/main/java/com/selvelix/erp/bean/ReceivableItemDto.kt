/*
 * Left and right text with top and amount flags, both false by default.
 */
package com.selvelix.erp.bean

data class ReceivableItemDto(
        val left:String?,
        val right:String?,
        val isTop:Boolean = false,
        val isAmount:Boolean =false
)
