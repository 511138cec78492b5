package com.selvelix.erp.bean.eventbus

/**
 * 转换信息更新事件
 */
class UpdateTenantConvertInformationEvent {
}
