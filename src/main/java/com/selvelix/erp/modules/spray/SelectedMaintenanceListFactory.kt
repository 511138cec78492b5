/*
 * Creates a fresh, empty ServiceMaintenanceDto ArrayList per invoke; no two calls share a list.
 */
package com.selvelix.erp.modules.spray

import com.selvelix.erp.bean.dto.ServiceMaintenanceDto

object SelectedMaintenanceListFactory : Function0<ArrayList<ServiceMaintenanceDto>> {
    override fun invoke(): ArrayList<ServiceMaintenanceDto> {
        return ArrayList()
    }
}
