package com.selvelix.erp.bean.eventbus

/**
 * 转换更新事件
 * @property isRefresh Boolean 是否刷新
 */
data class UpdateTenantConvertEvent(val isRefresh:Boolean)
