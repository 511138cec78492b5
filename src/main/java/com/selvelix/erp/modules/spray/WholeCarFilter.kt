/*
 * Predicate passing an item's spray surface, or null when maintenance is null, to
 * SpraySurfaceUtils.isWholeCarMaintence.
 */
package com.selvelix.erp.modules.spray

import com.selvelix.erp.bean.dto.ServiceMaintenanceDto

object WholeCarFilter : Function1<ServiceMaintenanceDto, Boolean> {
    override fun invoke(it: ServiceMaintenanceDto): Boolean {
        return SpraySurfaceUtils.isWholeCarMaintence(it.maintenance?.spraySurface)
    }
}
