/*
 * A callback that reports edited text together with the row position it came from.
 */
package com.selvelix.erp.adapter

interface TenantConvertInputTextWatcher {
    fun inputString(input: String?, position: Int)
}
