/*
 * Sealed state for the scan screen: either no scan, or an OCR, coupon or spray-flow use-case state
 * wrapped in its own subtype. ocrScanning is true only while an OCR state reports verifying.
 */
package com.selvelix.erp.modules.scan.v3

import com.selvelix.erp.modules.scan.v3.usecases.CouponVerifyUiState
import com.selvelix.erp.modules.scan.v3.usecases.OcrVerifyUiState
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState

sealed class ScanUiState {
    val ocrScanning: Boolean
        get() = this is OcrScanUiState && ocrUiState.verifying

    data object NoneScanUiState : ScanUiState()

    data class OcrScanUiState(val ocrUiState: OcrVerifyUiState) : ScanUiState()

    data class CouponScanUiState(val couponUiState: CouponVerifyUiState) : ScanUiState()

    data class SprayShopScanUiState(val shopUiState: SprayFlowUiState) : ScanUiState()
}
