/*
 * One cell's text plus a flag, false by default, marking it an amount.
 */
package com.selvelix.erp.bean

data class ProfitExcelContentItem(
        val content:String?,
        val isAmount:Boolean = false
)
