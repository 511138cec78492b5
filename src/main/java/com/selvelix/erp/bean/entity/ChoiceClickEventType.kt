/*
 * Lists the click event kinds for choice items, each with a fixed path string.
 */
package com.selvelix.erp.bean.entity

enum class ChoiceClickEventType(val path: String) {
    LOOKUP_SYTTCTGDSESTS("SYTTCTGDSESTS"),
    HINT_SPGDSSDLE("SPGDSSDLE"),
    TIME_YEAR_MONTH_DAY("year_month_day"),
    TIME_ALL("")
}
