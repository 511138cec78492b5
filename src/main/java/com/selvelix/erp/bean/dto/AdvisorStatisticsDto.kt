/*
 * Holds one advisor's statistics: amounts and costs are stored in mutable properties, while
 * profits, service totals, average and service cost are getters recomputed on every read. The
 * no-op setters accept values for the derived names without storing them, so reads always reflect
 * the current stored amounts and costs.
 */
package com.selvelix.erp.bean.dto

import java.math.BigDecimal
import java.math.RoundingMode

class AdvisorStatisticsDto {
    var advisorName: String? = null
    var advisorUserId: Long? = null
    var branchCode: String? = null
    var branchShortName: String? = null
    /**
     * Divisor for averageServiceAmount; zero makes the average zero.
     */
    var count: Int = 0
    var debt: String? = null
    var serviceProfit: String? = null
    var serviceProfitRate: Double? = 0.0
    var serviceReceivableAmount: String? = null
    var maintenanceAmount: BigDecimal = BigDecimal.ZERO
    var goodsAmount: BigDecimal = BigDecimal.ZERO
    var maintenanceAmountAfterDiscount: BigDecimal = BigDecimal.ZERO
    var goodsAmountAfterDiscount: BigDecimal = BigDecimal.ZERO
    var discountAmount: BigDecimal = BigDecimal.ZERO
    var managementAmount: BigDecimal = BigDecimal.ZERO
    var otherAmount: BigDecimal = BigDecimal.ZERO
    var accessoryAmount: BigDecimal = BigDecimal.ZERO
    var paidAdvanceAmount: BigDecimal = BigDecimal.ZERO
    var paidChargeableAmount: BigDecimal = BigDecimal.ZERO
    var discount: BigDecimal = BigDecimal.ZERO
    var autoEraseAmount: BigDecimal = BigDecimal.ZERO
    var receiptAmount: BigDecimal = BigDecimal.ZERO
    var maintenanceCost: BigDecimal = BigDecimal.ZERO
    var goodsCost: BigDecimal = BigDecimal.ZERO
    var accessoryCost: BigDecimal = BigDecimal.ZERO
    var outsourcingAmount: BigDecimal = BigDecimal.ZERO
    var outsourcingCost: BigDecimal = BigDecimal.ZERO
    var badDebt: BigDecimal = BigDecimal.ZERO
    var actualOutput: BigDecimal = BigDecimal.ZERO
    var couponInstancesAmount: BigDecimal = BigDecimal.ZERO
    var taxRate: BigDecimal = BigDecimal.ZERO
    var tax: BigDecimal = BigDecimal.ZERO

    /**
     * Each profit getter is amount minus matching cost, e.g. 100 after discount minus 60 cost
     * gives 40.
     */
    val maintenanceProfit: BigDecimal
        get() = maintenanceAmountAfterDiscount.subtract(maintenanceCost)
    val goodsProfit: BigDecimal
        get() = goodsAmountAfterDiscount.subtract(goodsCost)
    val accessoryProfit: BigDecimal
        get() = accessoryAmount.subtract(accessoryCost)
    val outsourcingProfit: BigDecimal
        get() = outsourcingAmount.subtract(outsourcingCost)
    /**
     * Uses the gross maintenance and goods amounts, not the after-discount ones, and adds tax;
     * outsourcingAmount, discount and receipt figures are not part of this sum.
     */
    val serviceAmount: BigDecimal
        get() = maintenanceAmount.add(goodsAmount).add(accessoryAmount).add(otherAmount)
            .add(managementAmount).add(tax)
    /**
     * The count check avoids division by zero; otherwise the result has scale 2 with HALF_UP, e.g.
     * serviceAmount 100 over count 3 gives 33.33.
     */
    val averageServiceAmount: BigDecimal
        get() = if (count == 0) BigDecimal.ZERO else serviceAmount.divide(
            BigDecimal.valueOf((count).toLong()),
            2,
            RoundingMode.HALF_UP
        )
    /**
     * Covers accessory, goods and maintenance costs only; outsourcingCost is excluded.
     */
    val serviceCost: BigDecimal
        get() = accessoryCost.add(goodsCost).add(maintenanceCost)

    // Derived values are computed; these setters ignore their input.
    fun setMaintenanceProfit(p: BigDecimal) {}
    fun setGoodsProfit(p: BigDecimal) {}
    fun setAccessoryProfit(p: BigDecimal) {}
    fun setOutsourcingProfit(p: BigDecimal) {}
    fun setServiceAmount(p: BigDecimal) {}
    fun setAverageServiceAmount(p: BigDecimal) {}
    fun setServiceCost(p: BigDecimal) {}
}
