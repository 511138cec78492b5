package com.selvelix.erp.bean.eventbus

/**
 * 微信认证事件
 */
data class WXAuthEvent(val code: String?)
