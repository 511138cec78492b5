package com.selvelix.erp.bean.eventbus

import com.selvelix.erp.bean.dto.ServiceDto

/**
 * 工作服务信息事件
 */
data class WorkServiceInfoEvent(val serviceDto: ServiceDto?)
