/*
 * Gathers the service order details entered for a vehicle, from mileage and fuel level to photos,
 * category, maintenance items and free text, and tells whether any of it was filled in.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean
import java.util.ArrayList

class OrderInfo {

    //当前车辆里程数
    var currentMileage: String? = ""

    //当前车辆的剩余油量
    var remainingOil: CommonTypeBean? = null

    var serviceVehicleImgUrls: List<String>? = arrayListOf()
    var serviceAccidentSettlementDto: ServiceAccidentSettlementDto? = null
    var serviceCategory: ServiceCategoryDto? = null
    var maintenances: ArrayList<ServiceMaintenanceDto>? = arrayListOf()

    var descriptions: String? = ""
    var solution: String? = ""
    var comment: String? = ""

    //任一字段有内容时返回true
    fun isNotEmpty(): Boolean {
        // Null and empty count alike, so a fresh instance, whose strings start as "" and whose
        // lists start empty, returns false until one of the checked fields gets a value.
        return if (currentMileage.isNullOrEmpty() && remainingOil == null &&
            descriptions.isNullOrEmpty() && solution.isNullOrEmpty() && comment.isNullOrEmpty() &&
            serviceVehicleImgUrls.isNullOrEmpty() && serviceCategory == null && maintenances.isNullOrEmpty()
        ) {
            false
        } else {
            true
        }
    }
}
