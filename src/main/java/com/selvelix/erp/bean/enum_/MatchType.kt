/*
 * Match targets keyed by an Int code rather than an IType string code.
 */
package com.selvelix.erp.bean.enum_

enum class MatchType(val code: Int) {
    COLOR_PANEL(999),
    VEHICLE(-1)
}
