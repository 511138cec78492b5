/*
 * Holds nullable monthly and daily counters, including returns, plates and timeouts.
 */
package com.selvelix.erp.bean.dto.sprayflow

data class MyStatisticsDto(val monthBackCount: Int?, val monthCount: Int?,
        val monthPlateCount: Int?,
        val monthTimeoutCount: Int?,
        val toDayCount: Int?,
        val toDayTimeoutCount: Int?) {

}
