package com.selvelix.erp.bean.dto

/**
 * 车型颜色
 */
data class VehicleModelColorDto(
    var code: String? = null,
    var name: String? = null
)
