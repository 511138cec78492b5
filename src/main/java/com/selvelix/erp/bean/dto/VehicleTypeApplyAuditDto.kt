/*
 * Parcelable record of a vehicle type change request for a branch, pairing old and new type and
 * square values with lookup-coded audit and sync status.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleTypeApplyAuditDto(
    var auditStatus: LookupDto? = null,
    var branchName: String? = null,
    var id: Long? = null,
    var newSquare: Double? = null,
    var newVehicleType: LookupDto? = null,
    var oldSquare: Double? = null,
    var oldVehicleType: LookupDto? = null,
    var syncToSystem: LookupDto? = null,
    var vehicleBrand: String? = null,
    var vehicleModel: String? = null
) : Parcelable {

    /**
     * True only when the audit status code is "UN"; a null status or any other code gives false.
     */
    val isAuditing get() = auditStatus?.code == "UN"
}
