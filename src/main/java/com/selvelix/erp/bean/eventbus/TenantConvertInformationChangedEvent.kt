package com.selvelix.erp.bean.eventbus

/**
 * 转换信息是否发生变化
 * @param isChanged Boolean
 */
class TenantConvertInformationChangedEvent(val isChanged:Boolean) {
}
