package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * VIN 解析出的车辆信息
 */
@Parcelize
data class MingjueVehicleDto(
    var vin: String? = null,
    var brand: String? = null,
    var subBrand: String? = null,
    var vehicleSys: String? = null,
    var vehicleGroup: String? = null,
    var body: String? = null,
    var producedYear: String? = null,
    var displacement: String? = null,
    var engine: String? = null,
    var transmission: String? = null
) : Parcelable
