package com.selvelix.erp.zxing

import com.google.zxing.BarcodeFormat
import java.util.EnumSet

/**
 * The barcode formats the scanners decode, by kind.
 */
object DecodeFormatManager {

    @JvmField
    val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)
}
