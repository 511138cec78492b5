/*
 * Carries a set of per-stage statistics as one immutable value, pairing Int counts with matching
 * String "board" quantities, and turns any board quantity into a plain decimal string through
 * to2Decimal.
 */
package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.toDecimal2
import java.math.BigDecimal

/**
 * Every Int count defaults to 0 and every BoardCount String defaults to null, so a no-argument
 * instance reads as zeros and empty boards.
 */
data class StatisticDto(
    val backBoardCount: String? = null,
    val backCount: Int? = 0,
    val baseDoingCount: Int? = 0,
    val baseWaitCount: Int? = 0,
    val checkDoingCount: Int? = 0,
    val checkWaitCount: Int? = 0,
    val deliveryTimeoutBoardCount: String? = null,
    val deliveryTimeoutCount: Int? = 0,
    val deliveryTodayBoardCount: String? = null,
    val deliveryTodayCount: Int? = 0,
    val doingBoardCount: String? = null,
    val doingCount: Int? = 0,
    val doneCount: Int? = 0,
    val expectDeliveryTodayBoardCount: String? = null,
    val expectDeliveryTodayCount: Int? = 0,
    val expectDeliveryTomorrowBoardCount: String? = null,
    val expectDeliveryTomorrowCount: Int? = 0,
    val frontCheckDoingCount: Int? = 0,
    val frontCheckWaitCount: Int? = 0,
    val inFactoryBoardCount: String? = null,
    val inFactoryCount: Int? = 0,
    val inFactoryTodayBoardCount: String? = null,
    val inFactoryTodayCount: Int? = 0,
    val lateDeliveryBoardCount: String? = null,
    val lateDeliveryCount: Int? = 0,
    val metalDoingCount: Int? = 0,
    val metalWaitCount: Int? = 0,
    val pauseWorkBoardCount: String? = null,
    val pauseWorkCount: Int? = 0,
    val plateDoingCount: Int? = 0,
    val plateWaitCount: Int? = 0,
    val polishingDoingCount: Int? = 0,
    val polishingWaitCount: Int? = 0,
    val cleanDoingCount: Int? = 0,
    val cleanWaitCount: Int? = 0,
    val sprayDoingCount: Int? = 0,
    val sprayWaitCount: Int? = 0,
    val timeOutWarningBoardCount: String? = null,
    val timeOutWarningCount: Int? = 0,
    val waitBoardCount: String? = null,
    val waitCount: Int? = 0,
) {
    // Null or empty input yields the literal "0.0"; any other text must parse as a BigDecimal, so
    // a non-numeric value such as "abc" throws NumberFormatException.
    fun to2Decimal(board: String?): String {
        return if (!board.isNullOrEmpty()) {
            // toPlainString keeps the result free of exponent notation after the toDecimal2 step.
            return BigDecimal(board).toDecimal2().toPlainString()
        } else {
            "0.0"
        }
    }
}
