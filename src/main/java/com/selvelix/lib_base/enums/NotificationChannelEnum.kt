/*
 * Lists notification channels, each with a mutable id, title and description, where the
 * description defaults to an empty string.
 */
package com.selvelix.lib_base.enums

enum class NotificationChannelEnum (var channelId: String, var channelTitle: String, var channelDescription: String=""){
    SYSTEM_CHANNEL("SYSTEM", "系统通知", "用于接收版本更新等系统通知"),
    NOTICE_CHANNEL("NOTICE", "消息", "用于接收不同角色之间的对话");
}
