/*
 * Carries one optional tag; as a data class it gets value equality and copy.
 */
package com.selvelix.erp.bean.dto

data class ParamsDto(val tag:String? = null)
