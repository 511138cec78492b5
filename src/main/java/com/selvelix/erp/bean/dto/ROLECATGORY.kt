/*
 * Role categories, each tied to a two-letter code string. NA uses the code NA.
 */
package com.selvelix.erp.bean.dto

enum class ROLECATGORY(val code: String) {
    ADVISOR("AR"),
    CASHIER("CR"),
    PURCHASER("PR"),
    WAREHOUSE_KEEPER("WK"),
    FINANCE("FE"),
    WORKER("WR"),
    PAINT_WORKER("PW"),
    CHECK("CK"),
    MARKETING("MG"),
    SERVICE("SV"),
    ADMINISTRATOR("AM"),
    NA("NA")
}
