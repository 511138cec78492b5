/*
 * Creates a fresh, empty MaintenanceDto ArrayList on each invoke, so no list is shared.
 */
package com.selvelix.erp.modules.spray

import com.selvelix.erp.bean.dto.MaintenanceDto

object OriginMaintenanceListFactory : Function0<ArrayList<MaintenanceDto>> {
    override fun invoke(): ArrayList<MaintenanceDto> {
        return ArrayList()
    }
}
