/*
 * Plain mutable record of vehicle details: a nullable id and eleven nullable string fields, with
 * no logic, so every value arrives as text.
 */
package com.selvelix.erp.bean.dto

class MingjueVehicleHeterogeneityDto {
    var id: Long? = null
    var priority: String? = null
    var ownershipNumber: String? = null
    var guidingPrice: String? = null
    var keylessEntry: String? = null
    var cruiseControl: String? = null
    var sunroof: String? = null
    var rearCurtainAirbag: String? = null
    var gps: String? = null
    var asr: String? = null
    var salesName: String? = null
    var mjsid: String? = null
}
