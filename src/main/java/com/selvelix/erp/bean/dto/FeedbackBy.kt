package com.selvelix.erp.bean.dto

/**
 * 记录留言人的信息
 */
data class FeedbackBy(
    var cellPhone: String?="",
    var departmentName: String?="",
    var id: Long?=0,
    var name: String?="",
    var ssoUserId: String?=""
)
