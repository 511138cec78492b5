package com.selvelix.erp

import java.math.BigDecimal

/**
 * One amount of Main.kt's budget spread and the discount rate it carries.
 */
data class Dto(val amount: BigDecimal, var discountRate: BigDecimal = BigDecimal.ZERO)
