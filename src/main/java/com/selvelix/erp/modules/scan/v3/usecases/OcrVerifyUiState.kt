/*
 * Holds the OCR verification screen state: progress flag, matched vehicle, recognised VIN and
 * error.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.bean.dto.VehicleDto

data class OcrVerifyUiState(
    val verifying: Boolean = false,
    val vehicle: VehicleDto? = null,
    val vin: String? = null,
    val error: OcrError? = null,
)
