/*
 * Match modes, each carrying its wire code; matchtoning maps to "match-toning".
 */
package com.selvelix.erp.bean.dto

enum class AlgorithMatchMode(val code:String){
    result("result"),
    matchtoning("match-toning")
}
