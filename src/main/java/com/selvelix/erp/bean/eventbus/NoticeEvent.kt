package com.selvelix.erp.bean.eventbus

/**
 * 通知红点是否可见
 * @property isVisisbleRedPoint Boolean
 */
data class NoticeEvent(val isVisisbleRedPoint:Boolean)
