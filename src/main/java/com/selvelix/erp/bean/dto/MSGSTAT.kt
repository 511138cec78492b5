/*
 * Gives a message's read state as an IType code and label: U for unread, R for read.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.IType

/**
 * 消息阅读状态
 */
enum class MSGSTAT(override val code: String, override val message: String) : IType {
    MSGSTAT_UNREAD("U", "未读"),
    MSGSTAT_READ("R", "已读")
}
