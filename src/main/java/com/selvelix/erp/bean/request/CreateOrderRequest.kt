/*
 * Holds the fields for a create-order request, grouping vehicle, customer, advisor, maintenance
 * items, images and service category; every field has a default, so an instance can be built empty
 * and filled in later.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.reponse.CustomerId
import com.selvelix.erp.bean.reponse.NextStepBean
import com.selvelix.lib_base.dto.CommonTypeBean
import java.util.ArrayList

/**
 * Text fields such as comment, solution, settlementMethod and currentMileage default to empty
 * strings, while list and object fields default to null.
 */
data class CreateOrderRequest(
    var vehicle: VehicleDto? = null,
    var nextStep: NextStepBean? = null,
    var customer: CustomerId? = null,
    var ignoreCheck: Boolean = true,
    var descriptions: ArrayList<String>? = null,
    var comment: String? = "",
    var remainingOil: CommonTypeBean? = null,
    var enterDatetime: String? = null,
    var maintenances: ArrayList<ServiceMaintenanceDto>? = null,
    var solution: String? = "",
    var settlementMethod: String? = "",
    var serviceVehicleImgUrls: ArrayList<ServiceVehicleImgUrlDto>? = null,
    var advisor: CustomerId? = null,
    var currentMileage: String? = "",
    var serviceCategory: ServiceCategoryDto? = null
)
