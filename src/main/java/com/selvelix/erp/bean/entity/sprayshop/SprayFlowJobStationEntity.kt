/*
 * Station row holding the nullable station config, though the builder only passes a non-null
 * station.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.ConfigStationDto

class SprayFlowJobStationEntity(var station : ConfigStationDto? = null, val isEnable : Boolean = true) : SprayFlowJobDetailEntity(TYPE_JOB_STATION) {
}
