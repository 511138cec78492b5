package com.selvelix.erp.bean.eventbus

/**
 * 是否刷新辅助材料
 * @property isRefresh Boolean
 */
data class MaterialRefreshEvent(val isRefresh:Boolean)
