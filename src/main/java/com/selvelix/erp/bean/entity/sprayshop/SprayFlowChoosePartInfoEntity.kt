/*
 * Top row of the choose-part list, holding the whole work order.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto

class SprayFlowChoosePartInfoEntity(val order: FlowWorkOrderDto) : SprayFlowChoosePartEntity(TYPE_INFO)
