package com.selvelix.erp.modules.scan.v3

/**
 * 扫码枚举：
 *  - each element has its title
 */
enum class ScanType(val title: String) {

    /**
     * 车牌
     */
    TYPE_PLATE("车牌"),

    /**
     * VIN码
     */
    TYPE_VIN("VIN码"),

    /**
     * 行驶证
     */
    TYPE_LICENSE("行驶证"),

    /**
     * 核销码
     */
    TYPE_COUPON_VERIFICATION("核销"),

    /**
     * 二维码
     */
    TYPE_QRCODE("二维码")
}
