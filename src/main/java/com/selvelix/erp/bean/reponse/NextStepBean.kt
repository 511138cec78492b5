/*
 * Wraps one mutable, nullable code string that callers may reassign.
 */
package com.selvelix.erp.bean.reponse

data class NextStepBean(
    var code:String?
)
