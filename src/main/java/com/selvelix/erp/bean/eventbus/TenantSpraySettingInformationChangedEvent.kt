package com.selvelix.erp.bean.eventbus

/**
 * 喷涂设置信息是否发生变化
 * @param isChanged Boolean
 */
class TenantSpraySettingInformationChangedEvent(val isChanged:Boolean) {
}
