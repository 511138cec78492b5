/*
 * Event carrying a vehicle DTO that may be null, with isNeedQuery defaulting to true.
 */
package com.selvelix.erp.bean.eventbus

import com.selvelix.erp.bean.dto.VehicleDto

data class VehicleInfoEvent(val vehicleDto: VehicleDto?, val isNeedQuery: Boolean = true)
