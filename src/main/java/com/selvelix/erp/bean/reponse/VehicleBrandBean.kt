package com.selvelix.erp.bean.reponse

/**
 * 车辆品牌
 */
data class VehicleBrandBean(
    val id: Long? = null,
    val name: String? = null,
    val firstLetter: String? = null,
    val logo: String? = null,
    val nameHint: String = "",
    val models: ArrayList<Model>? = null
)
