/*
 * Each of the three properties has a default getter, so implementers override only the ones they
 * need.
 */
package com.selvelix.erp.bean

interface IType {
    val description: String get() = ""

    val message: String get() = ""

    val code: String get() = ""
}
