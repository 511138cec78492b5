package com.selvelix.erp.bean.eventbus

/**
 * 用户列表刷新事件
 */
data class UserListRefreshEvent(val isRefresh: Boolean)
