/*
 * Holds a push category, a target page and two notification IDs.
 */
package com.selvelix.erp.receiver

class PushExtraMessageDto (
    val category: String?, // 推送分类：BAPP / OP
    val targetPage: String?, // 目标跳转页面
    val _ALIYUN_NOTIFICATION_ID_: String?,
    val _ALIYUN_NOTIFICATION_MSG_ID_: String?,
)
