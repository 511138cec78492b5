/*
 * Holds the data of one service request in a single mutable data class that points to vehicle,
 * customer, advisor and category beans. Equality, hashing, toString and copy come from all fifteen
 * constructor properties.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.reponse.CustomerId
import com.selvelix.erp.bean.reponse.NextStepBean
import com.selvelix.erp.bean.reponse.ServiceCategoryBean
import com.selvelix.erp.bean.reponse.VehicleBean
import com.selvelix.erp.bean.reponse.VehicleImageUrlBean
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * Only ignoreCheck and settlementMethod have defaults, so callers must pass every other argument.
 * The descriptions list cannot be null, and maintenances is typed Any, so the compiler checks
 * nothing about its shape.
 */
data class ServiceRequest(
        var vehicle: VehicleBean?,
        var nextStep: NextStepBean?,
        var customer: CustomerId?,
        var ignoreCheck:Boolean=true,
        var descriptions:ArrayList<String>,
        var comment:String?,
        var remainingOil:CommonTypeBean?,
        var enterDatetime:String?,
        var maintenances: Any?,
        var solution:String?,
        var settlementMethod:String?="",
        var serviceVehicleImgUrls:ArrayList<VehicleImageUrlBean>?,
        var advisor:CustomerId?,
        var currentMileage:String?,
        var serviceCategory:ServiceCategoryBean?
)
