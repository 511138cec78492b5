package com.selvelix.erp.bean.eventbus

/**
 * 服务是否发生变化
 * @property isChanged Boolean
 */
data class ServiceChangedEvent(val isChanged:Boolean)
