/*
 * Per-part row holding one process entry from the order's job list.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto

class SprayFlowChoosePartItemEntity(val job: ServiceFlowProcessDto) : SprayFlowChoosePartEntity(TYPE_PART)
