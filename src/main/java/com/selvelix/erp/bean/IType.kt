package com.selvelix.erp.bean

/**
 * Every member defaults to an empty string, so implementers override only what they need.
 */
interface IType {
    fun getDescription(): String = ""

    fun getMessage(): String = ""

    fun getCode(): String = ""
}
