package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 门店收费标准配置
 */
data class ChargingStandardConfigureDto(
    var id: Long? = null,
    var chargingStandard: CommonTypeBean? = null,
    var enabled: Boolean = false
)
