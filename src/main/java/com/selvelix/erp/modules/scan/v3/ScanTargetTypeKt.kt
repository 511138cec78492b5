/*
 * Maps each scan target to the ordered tabs it offers and sorts scan types into groups: plate, VIN
 * and license count as OCR, and coupon verification and QR code count as analysis.
 */
package com.selvelix.erp.modules.scan.v3

fun ScanTargetType.generateTabsByTargetType(): List<ScanType> =
    when (this) {
        ScanTargetType.VIN_VERIFY -> listOf(ScanType.TYPE_VIN)
        ScanTargetType.SPRAY_FLOW -> listOf(ScanType.TYPE_QRCODE, ScanType.TYPE_PLATE, ScanType.TYPE_VIN)
        else -> listOf(ScanType.TYPE_PLATE, ScanType.TYPE_LICENSE, ScanType.TYPE_VIN, ScanType.TYPE_COUPON_VERIFICATION)
    }

inline val ScanType.isOcr: Boolean
    get() = this == ScanType.TYPE_VIN || this == ScanType.TYPE_PLATE || this == ScanType.TYPE_LICENSE

inline val ScanType.isAnalysis: Boolean
    get() = this == ScanType.TYPE_COUPON_VERIFICATION || this == ScanType.TYPE_QRCODE
