/*
 * Two settlement stages with one-letter string codes, outside IType.
 */
package com.selvelix.erp.bean.enum_

enum class SettlementProgress(val code: String) {
    AWAITING_SETTLEMENT("A"),
    SETTLED("S")
}
