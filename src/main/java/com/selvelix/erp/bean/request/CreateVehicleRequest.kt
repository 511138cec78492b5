/*
 * Holds the fields of a vehicle-creation request; ignoreCheck defaults to true when the caller
 * omits it.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.VehicleTypeDto

data class CreateVehicleRequest(
        var plateNo: String?,
        var owner: OwerId?,
        var vin: String?,
        var type: VehicleTypeDto?,
        var ignoreCheck: Boolean = true,
        var vehicleSpec: ArrayList<String>?
)
