/*
 * Immutable account summary of counts and amounts, where refund alone is a Double and
 * maintenanceCategories is an untyped list.
 */
package com.selvelix.erp.bean.reponse

data class AccountInfo(
    val accumulatedRewardPoint: Int,
    val chargeable: Int,
    val consumeSum: Int,
    val customerCount: Int,
    val debt: Int,
    val itemCount: Int,
    val maintenanceCategories: List<Any>,
    val paymentAdvance: Int,
    val receiptAdvance: Int,
    val refund: Double,
    val remainingRewardPoint: Int,
    val topup: Int
)
