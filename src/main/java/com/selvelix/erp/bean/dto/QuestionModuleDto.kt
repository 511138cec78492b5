/*
 * Extends LookupDto with a mutable list of nested lookup types.
 */
package com.selvelix.erp.bean.dto

class QuestionModuleDto : LookupDto() {
    val types:MutableList<LookupDto> = ArrayList()
}
