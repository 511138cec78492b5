package com.selvelix.erp.bean.dto

/**
 * 车型规格对应的面型库车型
 */
data class VehicleModelTypeDto(
    var id: Long? = null,
    var surfaceVehcile: LookupDto? = null
)
