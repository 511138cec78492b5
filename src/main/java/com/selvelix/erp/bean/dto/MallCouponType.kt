/*
 * Lists the coupon kinds, each with its own short code and a fixed pairing of discount target and
 * discount method.
 */
package com.selvelix.erp.bean.dto

/**
 * autoChecked defaults to false, and no entry below passes it, so it is false for every kind.
 */
enum class MallCouponType(
    val code: String,
    val mallCouponDiscountType: MallCouponDiscountType,
    val mallCouponDiscountMethod: MallCouponDiscountMethod,
    val autoChecked: Boolean = false
) {
    /**
     * PRESENT is the only kind whose method is COMMON rather than FIXED or PERCENTAGE.
     */
    PRESENT("P", MallCouponDiscountType.COMMON, MallCouponDiscountMethod.COMMON),
    VOUCHER("C", MallCouponDiscountType.COMMON, MallCouponDiscountMethod.FIXED),

    // 保养打折
    MAINTENANCE_DISCOUNT_RATE("MDR", MallCouponDiscountType.MAINTENANCE, MallCouponDiscountMethod.PERCENTAGE),
    MAINTENANCE_DISCOUNT_AMOUNT("MDV", MallCouponDiscountType.MAINTENANCE, MallCouponDiscountMethod.FIXED),

    // 商品打折
    GOODS_DISCOUNT_RATE("GDR", MallCouponDiscountType.GOODS, MallCouponDiscountMethod.PERCENTAGE),
    GOODS_DISCOUNT_AMOUNT("GDV", MallCouponDiscountType.GOODS, MallCouponDiscountMethod.FIXED),
    ;
}
