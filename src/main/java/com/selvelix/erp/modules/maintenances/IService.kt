/*
 * Gives maintenance screens a shared mutable list of vehicle-model types and a list of
 * per-work-order vehicle types. Default methods replace the list and detect whether a work order's
 * vehicle type changes to a code missing from that list.
 */
package com.selvelix.erp.modules.maintenances

import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.bean.dto.WorkOrderVehicleTypeDto
import com.selvelix.erp.modules.spray.isSpot

interface IService {
    fun getVehicleTypes(): MutableList<VehicleModelTypeDto>
    fun getAllServiceMaintenances(): List<ServiceMaintenanceDto>
    fun getWorkOrderVehicleTypes(): ArrayList<WorkOrderVehicleTypeDto>

    /**
     * A null list keeps the current types and an empty list clears them. Clear followed by addAll
     * assumes getVehicleTypes returns the same mutable list on every call.
     */
    fun updateVehicleTypes(data: List<VehicleModelTypeDto>?) {
        data?.let {
            getVehicleTypes().clear()
            getVehicleTypes().addAll(it)
        }
    }

    /**
     * Returns the first non-spot order whose new type code is not found in the types list and
     * differs from its old one, as (Y, old, new). Otherwise it returns three nulls. Example: old
     * null, first type's code A, new B not in the list gives (Y, A, B).
     */
    fun getVehicleTypeChangedResult(): Triple<LookupDto?, String?, String?> {
        getWorkOrderVehicleTypes().forEach {
            val workOrderTypeCode = it.workOrderType.code
            var oldType = it.oldVehicleType
            if (oldType == null) {
                // 工单车型跟随实际车型
                oldType = getVehicleTypes().firstOrNull()?.surfaceVehcile?.code
            }
            var newType = it.newVehicleType
            if (newType == null) {
                // 工单车型跟随实际车型
                newType = oldType
            }
            if (workOrderTypeCode.isSpot) {
                return@forEach
            }
            if (getVehicleTypes().any { it.surfaceVehcile?.code == newType }) {
                // 修改的车型在面型库内
                return@forEach
            }
            if (oldType != newType) {
                return Triple(LookupDto("Y"), oldType, newType)
            }
        }

        return Triple(null, null, null)
    }
}
