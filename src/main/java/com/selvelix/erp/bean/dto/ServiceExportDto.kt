/*
 * Holds one row of a service-order export: raw fields, mostly BigDecimal amounts that default to
 * zero, plus figures derived from those amounts in getters. Derived properties such as receivable,
 * debt, profit and the discount rates are recomputed on every read. Their setters are empty, so
 * assigning them changes nothing and they always follow the stored amounts. add folds another
 * row's stored amounts into this one and returns this, so a caller can build a totals row by
 * chaining. The derived values of that total are then computed from the summed inputs. Most of
 * them rest on serviceReceivableAmount, which in turn uses otherAmount.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.reponse.SalesmanType
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import java.math.BigDecimal
import java.math.RoundingMode

class ServiceExportDto {
    var id: Long ?= null
    var branchId: Long? = null
    var preparedDatetime: String ?= null
    var modifiedDatetime: String ?= null
    var bound: String ?= null
    var serialNo: String ?= null
    var fake: CommonTypeWithValueBean? = null
    var fakeServiceModified: CommonTypeWithValueBean? = null
    var fakeServiceId: Long? = null // 源工单id
    var serviceCategoryName: String? = null
    var noticed: CommonTypeWithValueBean? = null
    var customerName: String ?= null
    var customerCategoryName: String ?= null
    var cellphone: String ?= null
    var sender: String ?= null
    var senderTelephone: String ?= null
    var plateNo: String ?= null
    var vehicleSpec: String ?= null
    var vin: String ?= null
    /**
     * An Int that defaults to 0, so a row with no mileage set reads as 0 rather than null.
     */
    var currentMileage = 0
    var enterDatetime: String ?= null
    var actualCompletionDatetime: String ?= null
    var status: Status ?= null
    var advisorBonusType: CommonTypeBean? = null
    /**
     * Like the other BigDecimal amounts, this starts at ZERO rather than null, so add and the
     * derived getters can call add/subtract on it without null checks.
     */
    var advisorBonusValue: BigDecimal = BigDecimal.ZERO
    var bonus: BigDecimal = BigDecimal.ZERO
    var advisorName: String? = null
    var advisor: UserDto? = null
    // 维修金额
    var maintenanceAmount: BigDecimal = BigDecimal.ZERO
    var maintenanceCount: Int = 0
    var maintenanceAmountAfterDiscount: BigDecimal = BigDecimal.ZERO
    var maintenanceCost: BigDecimal = BigDecimal.ZERO
    var goodsAmount: BigDecimal = BigDecimal.ZERO
    var goodsAmountAfterDiscount: BigDecimal = BigDecimal.ZERO
    var goodsCost: BigDecimal = BigDecimal.ZERO
    var goodsCostBeforeTax: BigDecimal = BigDecimal.ZERO
    var managementFee: BigDecimal = BigDecimal.ZERO
    var managementFeeRate: BigDecimal? = null
    var otherFee: BigDecimal = BigDecimal.ZERO
    var otherNames: String? = null
    var expenseAmount: BigDecimal = BigDecimal.ZERO
    var accessoryFee: BigDecimal = BigDecimal.ZERO
    var accessoryFeeDetails: String? = null
    var accessoryCost: BigDecimal = BigDecimal.ZERO
    var claimAmountAfterDiscount: BigDecimal = BigDecimal.ZERO
    var donationAmount: BigDecimal = BigDecimal.ZERO
    var couponInstancesAmount: BigDecimal = BigDecimal.ZERO
    var discount: BigDecimal = BigDecimal.ZERO
    var autoEraseAmount: BigDecimal = BigDecimal.ZERO
    var receiptAdvanceAmount: BigDecimal = BigDecimal.ZERO
    var chargeableAmount: BigDecimal = BigDecimal.ZERO
    var receivedAmount: BigDecimal = BigDecimal.ZERO
    var salesmanType: SalesmanType? = null
    var salesmanName: String? = null
    var customerSalesmanType: CommonTypeBean? = null
    var customerSalesmanName: String? = null
    var settlementBy: String? = null
    var settlementDatetime: String? = null
    var outsourcingCost: BigDecimal = BigDecimal.ZERO
    var outsourcingAmount: BigDecimal = BigDecimal.ZERO
    var quick: CommonTypeWithValueBean? = null
    var settlementProgress: CommonTypeBean? = null
    var comment: String? = null
    var receiptComment: String? = null
    var settlementComment: String? = null
    var receivableBadDebt: BigDecimal = BigDecimal.ZERO
    var invoiced: CommonTypeWithValueBean? = null
    var invoiceAmount: BigDecimal = BigDecimal.ZERO
    var branchName: String? = null
    var actualOutput: BigDecimal = BigDecimal.ZERO
    var elecdocUploaded: CommonTypeBean? = null
    var originalServiceReceivableAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Semicolon-separated source string that serviceVehicleImgUrls splits into a list on each
     * read.
     */
    var serviceVehicleImgsStr: String? = null
    var techImgCount: String? = null
    var averageValue: BigDecimal = BigDecimal.ZERO
    val businessChannel: LookupDto? = null
    var suggestions: String? = null
    var settlementAuditComment: String? = null
    var qualityDatetime: String? = null
    var price: BigDecimal? = null
    var primeCost: BigDecimal? = null
    var quoted: Boolean = false
    var taxRate: BigDecimal = BigDecimal.ZERO
    var tax: BigDecimal = BigDecimal.ZERO
    var credited: CommonTypeWithValueBean? = null
    var workingTeamName: String? = null
    var assigneeName: String? = null
    var workOrderServiceDto: WorkOrderServiceDto? = null

    /**
     * Gross total before discounts, coupons and rounding-off are applied; it uses the same formula
     * as totalValueBeforeDiscount. For example, maintenance 200, goods 80, otherAmount 15 and tax
     * 6 give 301.
     */
    var serviceTotalValue: BigDecimal
        get() = maintenanceAmount.add(goodsAmount).add(otherAmount).add(tax)
        set(value) {}

    /**
     * Returns null when quick is null; otherwise a true value gives the quick-order label and
     * false or null gives the normal-order label.
     */
    var serviceType: String?
        get() {
            return quick?.let {
                if (it.value == true) "快速工单" else "普通工单"
            }
        }
        set(value) {}

    /**
     * Receivable left unpaid after received money and written-off bad debt. For example,
     * maintenance 180 and goods 70 after discount, otherAmount 15 and tax 6 give 271. Subtracting
     * coupons 20, discount 5 and erase 1 gives a receivable of 245. With 200 received and 5 bad
     * debt this returns 40. debt uses the same formula.
     */
    var debtAmount: BigDecimal
        get() = serviceReceivableAmount.subtract(receivedAmount).subtract(receivableBadDebt)
        set(value) {}

    /**
     * Sums maintenance, goods and accessory cost only; outsourcingCost and goodsCostBeforeTax are
     * not part of it. It is the same sum as totalCost.
     */
    var orderCost: BigDecimal
        get() = maintenanceCost.add(goodsCost).add(accessoryCost)
        set(value) {}

    /**
     * Receivable minus the same three costs as orderCost, so it matches totalProfit. It can be
     * negative when costs exceed the receivable.
     */
    var orderProfit: BigDecimal
        get() = serviceReceivableAmount.subtract(maintenanceCost.add(goodsCost).add(accessoryCost))
        set(value) {}

    /**
     * Adds each listed BigDecimal field of dto into this instance and returns this, mutating the
     * receiver. Text, status and identity fields keep the receiver's values, so the first row of a
     * fold supplies them for the totals row. dto itself is only read.
     */
    fun add(dto: ServiceExportDto): ServiceExportDto{
        this.advisorBonusValue = this.advisorBonusValue.add(dto.advisorBonusValue)
        this.bonus = this.bonus.add(dto.bonus)
        this.maintenanceAmount = this.maintenanceAmount.add(dto.maintenanceAmount)
        this.maintenanceAmountAfterDiscount = this.maintenanceAmountAfterDiscount.add(dto.maintenanceAmountAfterDiscount)
        this.maintenanceCost = this.maintenanceCost.add(dto.maintenanceCost)
        this.goodsAmount = this.goodsAmount.add(dto.goodsAmount)
        this.goodsAmountAfterDiscount = this.goodsAmountAfterDiscount.add(dto.goodsAmountAfterDiscount)
        this.goodsCost = this.goodsCost.add(dto.goodsCost)
        this.goodsCostBeforeTax = this.goodsCostBeforeTax.add(dto.goodsCostBeforeTax)
        this.managementFee = this.managementFee.add(dto.managementFee)
        this.tax = this.tax.add(dto.tax)
        this.otherFee = this.otherFee.add(dto.otherFee)
        this.accessoryFee = this.accessoryFee.add(dto.accessoryFee)
        this.accessoryCost = this.accessoryCost.add(dto.accessoryCost)
        this.otherAmount = this.otherAmount.add(dto.otherAmount)
        this.claimAmountAfterDiscount = this.claimAmountAfterDiscount.add(dto.claimAmountAfterDiscount)
        this.donationAmount = this.donationAmount.add(dto.donationAmount)
        this.couponInstancesAmount = this.couponInstancesAmount.add(dto.couponInstancesAmount)
        this.discount = this.discount.add(dto.discount)
        this.autoEraseAmount = this.autoEraseAmount.add(dto.autoEraseAmount)
        this.receiptAdvanceAmount = this.receiptAdvanceAmount.add(dto.receiptAdvanceAmount)
        this.chargeableAmount = this.chargeableAmount.add(dto.chargeableAmount)
        this.receivedAmount = this.receivedAmount.add(dto.receivedAmount)
        this.outsourcingCost = this.outsourcingCost.add(dto.outsourcingCost)
        this.outsourcingAmount = this.outsourcingAmount.add(dto.outsourcingAmount)
        this.receivableBadDebt = this.receivableBadDebt.add(dto.receivableBadDebt)
        this.actualOutput = this.actualOutput.add(dto.actualOutput)
        this.discountAmount = this.discountAmount.add(dto.discountAmount)
        // Summed as a stored field, so on a totals row fakeAmount becomes the summed original
        // receivable minus the receivable recomputed from the summed amounts.
        this.originalServiceReceivableAmount = this.originalServiceReceivableAmount.add(dto.originalServiceReceivableAmount)
        this.balanceReceivableAmount = this.balanceReceivableAmount.add(dto.balanceReceivableAmount)
        return this
    }
    // 应收金额 = 折后维修金额 + 折后材料金额 + 其他金额 + 增值税 - 优惠券 - 优惠 - 抹零
    var serviceReceivableAmount: BigDecimal
        get() = maintenanceAmountAfterDiscount.add(goodsAmountAfterDiscount).add(otherAmount).add(tax)
            .subtract(couponInstancesAmount)
            .subtract(discount)
            .subtract(autoEraseAmount)
        set(value) {}

    /**
     * Pre-discount total: stored list amounts plus otherAmount and tax, with no coupon, discount
     * or erase subtraction.
     */
    var totalValueBeforeDiscount: BigDecimal
        get() = maintenanceAmount.add(goodsAmount).add(otherAmount).add(tax)
        set(value) {}

    // 管理费和杂项合在一起成为其他金额
    var otherAmount: BigDecimal
        get() = otherFee.add(managementFee).add(accessoryFee)
        set(value) {}

    /**
     * Cost side of totalProfit, recomputed on each read from the three stored cost fields.
     */
    var totalCost: BigDecimal
        get() = goodsCost.add(maintenanceCost).add(accessoryCost)
        set(value) {}

    // 工单利润=应收-总成本
    var totalProfit: BigDecimal
        get() = serviceReceivableAmount.subtract(totalCost)
        set(value) {}

    // 维修利润是维修金额减维修成本
    var maintenanceProfit: BigDecimal
        get() = maintenanceAmountAfterDiscount.subtract(maintenanceCost)
        set(value) {}

    // 外修利润
    var outsourcingProfit: BigDecimal
        get() = outsourcingAmount.subtract(outsourcingCost)
        set(value) {}

    // 配件利润
    var accessoryProfit: BigDecimal
        get() = accessoryFee.subtract(accessoryCost)
        set(value) {}

    // 材料利润 = 材料销售额-材料成本
    var goodsProfit: BigDecimal
        get() = goodsAmountAfterDiscount.subtract(goodsCost)
        set(value) {}

    /**
     * Same calculation as debtAmount, read through its own property.
     */
    var debt: BigDecimal
        get() = serviceReceivableAmount.subtract(receivedAmount).subtract(receivableBadDebt)
        set(value) {}

    /**
     * Discount given on goods plus discount given on maintenance, each taken as list amount minus
     * discounted amount. For example, goods 80 discounted to 70 and maintenance 200 discounted to
     * 180 give 10 + 20 = 30.
     */
    var discountAmount: BigDecimal
        get() = goodsAmount.subtract(goodsAmountAfterDiscount)
            .add(maintenanceAmount)
            .subtract(maintenanceAmountAfterDiscount)
        set(value) {}

    // 原应收金额与应收金额之差
    var fakeAmount: BigDecimal
        get() = originalServiceReceivableAmount.subtract(serviceReceivableAmount)
        set(value) {}

    // 结差金额
    var balanceReceivableAmount: BigDecimal
        get() = serviceReceivableAmount.subtract(originalServiceReceivableAmount).abs()
        set(value) {}
    // 维修折扣率
    var maintenanceDiscountRate: BigDecimal
        get() = if (maintenanceAmount.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ONE else maintenanceAmountAfterDiscount.divide(maintenanceAmount, 4, RoundingMode.HALF_UP)
        set(value) {}
    // 材料折扣率
    var goodsDiscountRate: BigDecimal
        get() = if (goodsAmount.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ONE else goodsAmountAfterDiscount.divide(goodsAmount, 4, RoundingMode.HALF_UP)
        set(value) {}
    /**
     * Builds a new list on every read by splitting serviceVehicleImgsStr on ";". A null or blank
     * string yields an empty list, and that check guarantees the string is non-null when split
     * runs. For example, "a.jpg;b.jpg" gives two entries, while a trailing ";" leaves an empty
     * last entry because split keeps it.
     */
    var serviceVehicleImgUrls: List<String>
        get() {
            return if (serviceVehicleImgsStr.isNullOrBlank()) arrayListOf() else ArrayList<String>(
                serviceVehicleImgsStr?.split(";")!!
            )
        }
        set(value) {}
}
