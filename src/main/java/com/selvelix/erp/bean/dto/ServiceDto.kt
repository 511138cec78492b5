/*
 * Holds one repair work order as sent by the server and works out its money figures on the client.
 * The amount fields are decimal strings that the calculate methods turn into BigDecimal through
 * string2Bigdecimal. calculateOtherCostAmount prices each other cost, and
 * calculateReceiveableAmount adds labour and parts after discount to those costs, then takes off
 * the coupon amount, the discount and the erased amount. The order passes between screens as a
 * Parcelable: the Parcel constructor reads the constructor values back in the order writeToParcel
 * writes them. The client-side flags and fields declared in the body are not among those values.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.AuditItem
import com.selvelix.erp.bean.enum_.CHARGEMTD
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 维修工单
 */
class ServiceDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var status: Status? = null,
    var businessChannel: LookupDto? = null,
    var serviceCategory: ServiceCategoryDto? = null,
    var vehicle: VehicleDto? = null,
    var customer: CustomerDto? = null,
    var advisor: UserDto? = null,
    var branch: CloudBranchDto? = null,
    var enterDatetime: String? = null,
    var preparedDatetime: String? = null,
    var settlementDatetime: String? = null,
    var settlementProgress: CommonTypeBean? = null,
    var settlementComment: String? = null,
    var signatureImgUrl: String? = null,
    var serviceMaterialStatus: CommonTypeBean? = null,
    var defualtChargeMethod: ChargeMethod? = null,
    var discount: String? = null,
    var amount: String? = null,
    var receivableAmount: String? = null,
    var maintenanceAmount: String? = null,
    var goodsAmount: String? = null,
    var otherCosts: MutableList<ServiceOtherCostDto> = mutableListOf(),
    var couponInstancesAmount: String? = null,
    var couponInstances: MutableList<MallCouponInstanceDto> = mutableListOf(),
    var comment: String? = null,
    var nextMaintenanceMileage: String? = null,
    var nextMaintenanceDate: String? = null,
    var warrantyMileage: String? = null,
    var warrantyDate: String? = null,
    var finalInspector: UserDto? = null,
    var receivable: ReceivableDto? = null,
    var workOrderServiceDto: WorkOrderServiceDto? = null,
    var enosprayWorkOrder: EnosprayWorkOrderDto? = null,
    var enosprayCoverWorkOrder: EnosprayWorkOrderDto? = null,
    var enospraySpotWorkOrder: EnosprayWorkOrderDto? = null,
    var maintenances: MutableList<ServiceMaintenanceDto> = mutableListOf(),
    var goods: MutableList<ServiceGoodsDto> = mutableListOf(),
    var pickedMaterials: MutableList<ServiceGoodsDto> = mutableListOf(),
    var notPickMaterials: MutableList<ServiceGoodsDto> = mutableListOf(),
    var maintenanceAmountAfterDiscount: String? = null,
    var goodsAmountAfterDiscount: String? = null,
    var serviceDeductionAmount: BigDecimal? = null,
    var discountAmount: String? = null,
    var chargeableAmount: String? = null,
    var receiptAdvanceAmount: String? = null,
    var autoEraseAmount: String? = null,
    var actualOutput: String? = null,
    var serviceVehicleImgUrls: MutableList<ServiceVehicleImgUrlDto> = mutableListOf(),
    var vehicleTypeChange: LookupDto? = null,
    var oldVehicleType: String? = null,
    var newVehicleType: String? = null,
    var remainingOil: CommonTypeBean? = null,
    var currentMileage: String? = null,
    var serviceDiscountDocument: DocumentDto? = null,
    var descriptions: ArrayList<String>? = null,
    var solution: String? = null,
    var serviceAccidentSettlementDto: ServiceAccidentSettlementDto? = null
) : Parcelable {
    /**
     * Client-side flags, not parceled: skip the server's confirmation checks on save, the order
     * was opened to create a rework, its edits must be saved before another order replaces it,
     * and its vehicle must be queried again when it is shown.
     */
    var ignoreCheck: Boolean = false
    var isCreateRework: Boolean = false
    var isNeedSaveOrReload: Boolean = false
    var isNeedAgainQueryVehicle: Boolean = false
    /** Sent with a save to move the order on; "" keeps its step. Not parceled. */
    var nextStep: CommonTypeBean? = null
    /** Sent with a warranty rework: the reasons (lookup RWKTP) the car comes back for. Not parceled. */
    var reworkTypes: MutableList<CommonTypeBean>? = null

    // Compares codes only, so a missing category or a category without a type makes the left side
    // null.
    val isAccidentServiceCategory: Boolean
        get() = serviceCategory?.type?.code == ServiceMaintenanceCategory.ACCIDENT.code

    /**
     * The order comes through a business channel that the tenant has a third-channel configuration
     * for.
     */
    val isThirdChannel: Boolean
        get() = businessChannel?.code != null && UserManager.getUserBean()?.sprayTenant
            ?.sprayTenantThirdChannelConfigDtos?.any { it.thirdChannel?.code == businessChannel?.code } == true

    /**
     * A third-channel order needs its inspection and its finishing photos; returns the warning to
     * show for the first one missing, or null.
     */
    fun checkThirdChannelImageAlert(): String? {
        // An order that is not third-channel needs no photos, so null comes back before the photo
        // list is scanned.
        if (!isThirdChannel) return null
        // The inspection photo is required in every status. A photo counts when its type code
        // equals MAINTAIN_INSPECTION's, whatever its url holds.
        if (serviceVehicleImgUrls.none { it.type?.code == ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code }) {
            return "第三方渠道工单请先上传进厂检验照片"
        }
        // The finishing photo is demanded only once the status code is "S". When both photos are
        // missing, only the inspection warning comes back, because that check runs first.
        if (status?.code == "S" && serviceVehicleImgUrls.none { it.type?.code == ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code }) {
            return "第三方渠道工单请先上传竣工检验照片"
        }
        return null
    }

    /** Discount ratio of the labour: after discount over before, 1 when there is no labour. */
    fun calculateMaintenanceDiscount(): BigDecimal =
        ratio(maintenanceAmountAfterDiscount.string2Bigdecimal(), maintenanceAmount.string2Bigdecimal())

    /** Discount ratio of the parts: after discount over before, 1 when there are no parts. */
    fun calculateGoodsDiscount(): BigDecimal =
        ratio(goodsAmountAfterDiscount.string2Bigdecimal(), goodsAmount.string2Bigdecimal())

    // Divides to four decimals, rounding half up: 80 after a 100 before gives 0.8000, and 2 over 3
    // gives 0.6667. A before amount of zero at any scale, such as 0.00, has signum 0 and returns
    // ONE instead of making divide throw ArithmeticException.
    private fun ratio(after: BigDecimal, before: BigDecimal): BigDecimal =
        if (before.signum() == 0) BigDecimal.ONE else after.divide(before, 4, RoundingMode.HALF_UP)

    // Parses the stored autoEraseAmount string. calculateReceiveableAmount subtracts this value
    // last.
    fun calculateAutoEraseAmount(): BigDecimal = autoEraseAmount.string2Bigdecimal()

    /**
     * What one other cost adds: an other fee its count × price; the parts management fee its rate
     * (kept in name) of the parts after discount; the tax its rate of the labour and parts after
     * discount with the other costs that are not tax.
     */
    fun calculateOtherCostAmount(cost: ServiceOtherCostDto): BigDecimal = when (cost.type?.code) {
        // Management fee: the parts after discount times the rate kept in name, so parts of 200 at
        // a rate of 0.1 give 20.00. Every branch's result is then rounded to two places, half up,
        // so an other fee of count 3 × price 3.335 = 10.005 becomes 10.01.
        ServiceOtherCostType.MANAGER_RATE.code -> goodsAmountAfterDiscount.string2Bigdecimal().multiply(cost.name.string2Bigdecimal())
        // Tax: starts from labour plus parts after discount, adds every non-tax other cost through
        // this same method, then multiplies by the rate in name. Leaving the tax rows out keeps
        // the recursion from calling itself on a tax row. Labour 100, parts 200, a 0.1 management
        // fee (20) and a 0.06 tax give 320 × 0.06 = 19.20.
        ServiceOtherCostType.TAX_RATE.code -> otherCosts.filter { it.type?.code != ServiceOtherCostType.TAX_RATE.code }
            .fold(maintenanceAmountAfterDiscount.string2Bigdecimal().add(goodsAmountAfterDiscount.string2Bigdecimal())) { sum, it -> sum.add(calculateOtherCostAmount(it)) }
            .multiply(cost.name.string2Bigdecimal())
        else -> cost.count.string2Bigdecimal().multiply(cost.price.string2Bigdecimal())
    }.setScale(2, RoundingMode.HALF_UP)

    /**
     * What the chosen coupons take off: an amount coupon its value, a rate coupon the rest of its
     * rate of the labour or the parts after discount, a gift nothing.
     */
    fun calculateCouponInstancesAmount(): BigDecimal = couponInstances.fold(BigDecimal.ZERO) { sum, instance ->
        val coupon = instance.mallCoupon
        // Finds the coupon's MallCouponType by code. An unknown or missing type leaves type null,
        // which falls to the else branch and adds zero.
        val type = MallCouponType.values().firstOrNull { it.code == coupon?.type?.code }
        // Coupons of the GOODS discount type work on the parts after discount. Every other type,
        // an unknown one included, works on the labour after discount.
        val base = if (type?.mallCouponDiscountType == MallCouponDiscountType.GOODS) goodsAmountAfterDiscount else maintenanceAmountAfterDiscount
        sum.add(when (type?.mallCouponDiscountMethod) {
            // A fixed coupon takes its discountValue off as it stands, whatever the base.
            MallCouponDiscountMethod.FIXED -> coupon?.discountValue.string2Bigdecimal()
            // discountValue is the share still paid, so the saving is base × (1 − value): labour
            // of 200 with a 0.8 coupon takes 40 off. The total is rounded to two places once,
            // after the fold, not per coupon.
            MallCouponDiscountMethod.PERCENTAGE -> base.string2Bigdecimal().multiply(BigDecimal.ONE.subtract(coupon?.discountValue.string2Bigdecimal()))
            else -> BigDecimal.ZERO
        })
    }.setScale(2, RoundingMode.HALF_UP)

    /**
     * Labour and parts after their discounts with the other costs (fees, management fee, tax),
     * less the coupons, the order's reduction and the erased change.
     */
    fun calculateReceiveableAmount(): BigDecimal =
        maintenanceAmountAfterDiscount.string2Bigdecimal()
            .add(goodsAmountAfterDiscount.string2Bigdecimal())
            .add(otherCosts.fold(BigDecimal.ZERO) { sum, it -> sum.add(calculateOtherCostAmount(it)) })
            .subtract(couponInstancesAmount.string2Bigdecimal())
            .subtract(discount.string2Bigdecimal())
            .subtract(calculateAutoEraseAmount())

    /**
     * The rate a new labour row starts with: the customer's own labour rate when the customer pays
     * and the method does not force its rate, else the method's default rate.
     */
    fun calculateMaintenanceDefaultDiscount(chargeMethod: ChargeMethod?): String? =
        if (chargeMethod?.code == CHARGEMTD.CLT.code && !chargeMethod.forceDiscountRate)
            // This branch is reached only for the customer-paid (CLT) method when that method does
            // not force its rate. If there is no customer, or the customer has no labour rate, the
            // method's default is used.
            customer?.serviceMaintenanceDiscountRate ?: chargeMethod.defaultDiscountRate
        else chargeMethod?.defaultDiscountRate

    /** As calculateMaintenanceDefaultDiscount, with the customer's parts rate. */
    fun calculateGoodsDefaultDiscount(chargeMethod: ChargeMethod?): String? =
        if (chargeMethod?.code == CHARGEMTD.CLT.code && !chargeMethod.forceDiscountRate)
            // Same fallback as for labour: with no customer, or no parts rate on the customer, the
            // method's default rate is used.
            customer?.serviceGoodsDiscountRate ?: chargeMethod.defaultDiscountRate
        else chargeMethod?.defaultDiscountRate

    /**
     * A settled ("S") or discarded ("D") order can no longer be changed.
     */
    val isSettledOrAbandoned: Boolean
        get() = status?.code == "S" || status?.code == "D"

    /**
     * The discount-rate audit rows of this order, its discount document standing as the
     * application: submitter, auditors and comment come from [serviceDiscountDocument].
     */
    fun getAuditDetailList(forCreateOrRecallAudit: Boolean): MutableList<ArrayList<AuditItem>> =
        DocumentApplicationDto(
            id = serviceDiscountDocument?.id,
            preparedBy = serviceDiscountDocument?.preparedByName?.let { UserDto(name = it) },
            preparedDatetime = serviceDiscountDocument?.preparedDatetime,
            comment = serviceDiscountDocument?.comment,
            auditors = serviceDiscountDocument?.assignees ?: mutableListOf(),
            service = this
        ).getAuditDetailList(forCreateOrRecallAudit)

    // Reads the values back in exactly the order writeToParcel writes them. Adding, removing or
    // moving a field on one side only shifts every later value and breaks the casts. A list value
    // that does not come back as a list becomes an empty list. The flags, nextStep and reworkTypes
    // are not read, so they restart at false or null.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ServiceDto::class.java.classLoader) as Long?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as Status?,
        parcel.readValue(ServiceDto::class.java.classLoader) as LookupDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as ServiceCategoryDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as VehicleDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as CustomerDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as UserDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as CloudBranchDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as CommonTypeBean?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as CommonTypeBean?,
        parcel.readValue(ServiceDto::class.java.classLoader) as ChargeMethod?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<ServiceOtherCostDto>) ?: mutableListOf(),
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<MallCouponInstanceDto>) ?: mutableListOf(),
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as UserDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as ReceivableDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as WorkOrderServiceDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as EnosprayWorkOrderDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as EnosprayWorkOrderDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as EnosprayWorkOrderDto?,
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<ServiceMaintenanceDto>) ?: mutableListOf(),
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<ServiceGoodsDto>) ?: mutableListOf(),
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<ServiceGoodsDto>) ?: mutableListOf(),
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<ServiceGoodsDto>) ?: mutableListOf(),
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as BigDecimal?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        (parcel.readValue(ServiceDto::class.java.classLoader) as? MutableList<ServiceVehicleImgUrlDto>) ?: mutableListOf(),
        parcel.readValue(ServiceDto::class.java.classLoader) as LookupDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as CommonTypeBean?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as DocumentDto?,
        parcel.readValue(ServiceDto::class.java.classLoader) as ArrayList<String>?,
        parcel.readValue(ServiceDto::class.java.classLoader) as String?,
        parcel.readValue(ServiceDto::class.java.classLoader) as ServiceAccidentSettlementDto?
    )

    // Writes each constructor value with writeValue, which tags its type so that nulls round-trip.
    // The order here must stay the order of the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(serialNo)
        parcel.writeValue(status)
        parcel.writeValue(businessChannel)
        parcel.writeValue(serviceCategory)
        parcel.writeValue(vehicle)
        parcel.writeValue(customer)
        parcel.writeValue(advisor)
        parcel.writeValue(branch)
        parcel.writeValue(enterDatetime)
        parcel.writeValue(preparedDatetime)
        parcel.writeValue(settlementDatetime)
        parcel.writeValue(settlementProgress)
        parcel.writeValue(settlementComment)
        parcel.writeValue(signatureImgUrl)
        parcel.writeValue(serviceMaterialStatus)
        parcel.writeValue(defualtChargeMethod)
        parcel.writeValue(discount)
        parcel.writeValue(amount)
        parcel.writeValue(receivableAmount)
        parcel.writeValue(maintenanceAmount)
        parcel.writeValue(goodsAmount)
        // Lists are written as lists, and the constructor casts them back with an empty-list
        // fallback.
        parcel.writeValue(otherCosts)
        parcel.writeValue(couponInstancesAmount)
        parcel.writeValue(couponInstances)
        parcel.writeValue(comment)
        parcel.writeValue(nextMaintenanceMileage)
        parcel.writeValue(nextMaintenanceDate)
        parcel.writeValue(warrantyMileage)
        parcel.writeValue(warrantyDate)
        parcel.writeValue(finalInspector)
        parcel.writeValue(receivable)
        parcel.writeValue(workOrderServiceDto)
        parcel.writeValue(enosprayWorkOrder)
        parcel.writeValue(enosprayCoverWorkOrder)
        parcel.writeValue(enospraySpotWorkOrder)
        parcel.writeValue(maintenances)
        parcel.writeValue(goods)
        parcel.writeValue(pickedMaterials)
        parcel.writeValue(notPickMaterials)
        parcel.writeValue(maintenanceAmountAfterDiscount)
        parcel.writeValue(goodsAmountAfterDiscount)
        // BigDecimal is not Parcelable, so writeValue stores it as a Serializable.
        parcel.writeValue(serviceDeductionAmount)
        parcel.writeValue(discountAmount)
        parcel.writeValue(chargeableAmount)
        parcel.writeValue(receiptAdvanceAmount)
        parcel.writeValue(autoEraseAmount)
        parcel.writeValue(actualOutput)
        parcel.writeValue(serviceVehicleImgUrls)
        parcel.writeValue(vehicleTypeChange)
        parcel.writeValue(oldVehicleType)
        parcel.writeValue(newVehicleType)
        parcel.writeValue(remainingOil)
        parcel.writeValue(currentMileage)
        parcel.writeValue(serviceDiscountDocument)
        parcel.writeValue(descriptions)
        parcel.writeValue(solution)
        parcel.writeValue(serviceAccidentSettlementDto)
    }

    // No file descriptors are written, so the contents flag is 0.
    override fun describeContents(): Int = 0

    // Android finds the creator through a static field named CREATOR, and naming the companion
    // CREATOR exposes it as that field.
    companion object CREATOR : Parcelable.Creator<ServiceDto> {
        override fun createFromParcel(parcel: Parcel) = ServiceDto(parcel)
        /**
         * Returns an array of the requested size filled with nulls, for Parcel to fill in.
         */
        override fun newArray(size: Int): Array<ServiceDto?> = arrayOfNulls(size)
    }
}
