/*
 * Detail row carrying the whole work order for the info section.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto

class SprayFlowJobDetailInfoEntity(val order: FlowWorkOrderDto) : SprayFlowJobDetailEntity(TYPE_DETAILS_INFO) {

}
