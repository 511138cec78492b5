/*
 * Counts default to zero as Long; the two amounts are kept as nullable strings.
 */
package com.selvelix.erp.bean

data class MyHomeCarStatictisEntity(
    var inMaintenanceCount: Long = 0,
    var waitingSettledCount: Long = 0,
    var settledCount: Long = 0,
    var waittingSettledAmount: String? = null,
    var settledAmount: String? = null,
)
