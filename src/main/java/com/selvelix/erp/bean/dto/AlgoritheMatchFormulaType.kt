/*
 * Formula types, each paired with the lowercase string code it carries.
 */
package com.selvelix.erp.bean.dto

enum class AlgoritheMatchFormulaType(val code:String){
    match("match"),
    toning("toning")
}
