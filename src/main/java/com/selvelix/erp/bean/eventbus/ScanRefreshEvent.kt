package com.selvelix.erp.bean.eventbus

/**
 * 是否刷新扫描
 * @property isRefresh Boolean
 */
data class ScanRefreshEvent(val isRefresh:Boolean)
