/*
 * Builds a new VehicleModelColorDto whose name is the constant's message and whose code is its
 * code.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.dto.VehicleModelColorDto

fun COLOR_NAME.toVehicleModelColorDto(): VehicleModelColorDto {
    return VehicleModelColorDto().also {
        it.name = this.message
        it.code = this.code
    }
}
